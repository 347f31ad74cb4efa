package com.pelnelor.core.viewModels

import android.os.Looper
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel.RecipesPageViewModel
import com.pelnelor.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecipesPageViewModelTest {
    /** A page that can't be fetched (the server is down) ends its fetch, so the next loadPage asks for it again. */
    @Test
    fun aPageThatFailedIsAskedForAgain() {
        val server = StubServer.start(3000)
        Backend.start()
        server.stop()
        val vm = RecipesPageViewModel()
        // The client waits 500 ms between its retries, on the main looper's clock.
        Backend.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); !vm.currentState.isFetchingNewPage }
        assertEquals(BasicUiState.Empty, vm.currentState.recipes)

        val again = StubServer.start(3000)
        vm.loadPage()
        Backend.waitUntil { vm.currentState.recipes is BasicUiState.Success }
        again.stop()
    }
}
