/*
 * Likes recipe 2 through LikeButtonViewModel and checks that the backend keeps it: a second view
 * model for the same recipe, built afterwards, loads isLiked as true. The test expects recipe 2 to
 * start unliked. liked() returns data only once isLiked is Success, so null means still loading.
 */
package com.pelnelor.core.viewModels

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.viewModels.recipeLike.LikeButtonViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikeButtonViewModelTest {
    @Before
    fun setUp() = Backend.start()

    private fun LikeButtonViewModel.liked() = (currentState.isLiked as? BasicUiState.Success)?.data

    @Test
    fun likingARecipeIsKeptByTheBackend() {
        val vm = LikeButtonViewModel().apply { recipe = "2" }
        Backend.waitUntil { vm.liked() != null }
        assertEquals(false, vm.liked())

        vm.toggleLike()
        Backend.waitUntil { vm.liked() == true }
        val again = LikeButtonViewModel().apply { recipe = "2" }
        Backend.waitUntil { again.liked() != null }
        assertEquals(true, again.liked())
    }
}
