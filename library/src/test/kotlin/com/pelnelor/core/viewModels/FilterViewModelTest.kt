/*
 * Checks that CatalogFilterViewModel's recipe count follows its options. It waits for the
 * unfiltered count, then selects difficulty "3" and waits for a smaller, non-zero count with one
 * active filter. Finally, clear brings back the first count and zero active filters.
 */
package com.pelnelor.core.viewModels

import com.pelnelor.core.viewModels.catalog.CatalogFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun countFollowsTheSelectedOptions() {
        val vm = CatalogFilterViewModel()
        Backend.waitUntil { vm.currentState.count > 0 }
        val all = vm.currentState.count

        vm.onDifficultyChanged(vm.currentState.difficulty.first { it.name == "3" })
        Backend.waitUntil { vm.currentState.count != all }
        assertTrue(vm.currentState.count in 1 until all)
        assertEquals(1, vm.activeFilterCount)

        vm.clear()
        Backend.waitUntil { vm.currentState.count == all }
        assertEquals(0, vm.activeFilterCount)
    }
}
