/*
 * Drives CatalogViewModel against the backend set up by Backend.start, first waiting for the
 * categories to load. It moves through a category, the filter dialog and a filter search, then
 * steps back twice: once through the GoBack event and once through MiamDI.routeService.previous,
 * each returning one content level. The second half checks a CatalogFilterViewModel instantiated
 * for "Catalog". It turns isFavorite on when the catalog shows favourites, and after GoBack turns
 * it off again with the category restored to "1".
 */
package com.pelnelor.core.viewModels

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.catalog.CatalogContent
import com.pelnelor.core.viewModels.catalog.CatalogContract
import com.pelnelor.core.viewModels.catalog.CatalogFilterViewModelFactory
import com.pelnelor.core.viewModels.catalog.CatalogViewModel
import com.pelnelor.core.viewModels.catalog.DialogContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun movesBetweenItsContentsAndStepsBack() {
        val vm = CatalogViewModel()
        Backend.waitUntil { vm.currentState.categories is BasicUiState.Success }

        vm.goToCategory("1", "Petits prix")
        assertEquals(CatalogContent.CATEGORY, vm.currentState.content)
        vm.openFilter()
        assertTrue(vm.currentState.dialogIsOpen)
        assertEquals(DialogContent.FILTER, vm.currentState.dialogContent)
        // Searching from the dialog both closes it and switches the content.
        vm.onSimpleSearch(CatalogContent.FILTER_SEARCH)
        assertFalse(vm.currentState.dialogIsOpen)
        assertEquals(CatalogContent.FILTER_SEARCH, vm.currentState.content)

        // Back from FILTER_SEARCH lands on CATEGORY, the page shown before it.
        vm.setEvent(CatalogContract.Event.GoBack)
        assertEquals(CatalogContent.CATEGORY, vm.currentState.content)
        MiamDI.routeService.previous()
        assertEquals(CatalogContent.CATEGORIES_LIST, vm.currentState.content)

        // Favourites list the liked recipes, whichever page they are opened from.
        val filter = CatalogFilterViewModelFactory().instantiate("Catalog")
        vm.goToCategory("1", "Petits prix")
        vm.setEvent(CatalogContract.Event.GoToFavorite)
        assertEquals(CatalogContent.FAVORITE, vm.currentState.content)
        assertTrue(filter.currentState.isFavorite)
        vm.setEvent(CatalogContract.Event.GoBack)
        assertEquals("1", filter.currentState.category)
        assertFalse(filter.currentState.isFavorite)
    }
}
