package com.pelnelor.core.viewModels.catalog

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.services.RouteServiceAction
import com.pelnelor.core.viewModels.filter.FilterContract
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Which catalog page shows and which dialog is open. Every move is pushed on the route service, so
 * its previous() steps back to the content or closes the dialog.
 */
class CatalogViewModel : BaseViewModel<CatalogContract.Event, CatalogContract.State, CatalogContract.Effect>() {
    private val routeService = MiamDI.routeService
    // The filter the Catalog view shares under the same key; each page sets its own category, favourites or search word.
    private val filter = CatalogFilterViewModelFactory().instantiate("Catalog")
    private var pageFilter: FilterContract.State? = null
    private val coroutineHandler = CoroutineExceptionHandler { _, e ->
        LogHandler.error("Miam error in CatalogViewModel $e")
        setState { copy(categories = BasicUiState.Empty) }
    }

    init {
        launch(coroutineHandler) {
            val packages = MiamDI.packageRepository.getActivePackageForRetailer(MiamDI.environment.supplierId)
            setState { copy(categories = if (packages.isEmpty()) BasicUiState.Empty else BasicUiState.Success(packages)) }
        }
    }

    override fun createInitialState() =
        CatalogContract.State(BasicUiState.Loading, CatalogContent.CATEGORIES_LIST, false, DialogContent.FILTER)

    override fun handleEvent(event: CatalogContract.Event) {
        when (event) {
            CatalogContract.Event.GoToFavorite -> {
                filter.setFavorite()
                goTo(CatalogContent.FAVORITE, "favorite")
            }
            CatalogContract.Event.GoBack -> routeService.previous()
        }
    }

    fun goToCategory(categoryId: String, title: String, subtitle: String? = null) {
        filter.setCat(categoryId)
        setState { copy(categoryTitle = title, categorySubtitle = subtitle) }
        goTo(CatalogContent.CATEGORY, title)
    }

    fun openFilter() = openDialog(DialogContent.FILTER)
    fun openSearch() = openDialog(DialogContent.SEARCH)
    fun openPreferences() = openDialog(DialogContent.PREFERENCES)

    /** A search from the dialog closes it and shows its results. */
    fun onSimpleSearch(content: CatalogContent) {
        routeService.onCloseDialog()
        goTo(content, "search")
    }

    /** Back restores the page left and the category, favourites and search word it was listed with. */
    private fun goTo(content: CatalogContent, title: String) {
        val previous = currentState.content
        val previousFilter = pageFilter
        pageFilter = filter.currentState
        setState { copy(content = content) }
        routeService.dispatch(RouteServiceAction.SetPageRoute(title) {
            pageFilter = previousFilter
            filter.setPage(previousFilter)
            setState { copy(content = previous) }
        })
    }

    private fun openDialog(dialogContent: DialogContent) {
        setState { copy(dialogIsOpen = true, dialogContent = dialogContent) }
        val close = { setState { copy(dialogIsOpen = false) } }
        routeService.dispatch(RouteServiceAction.SetDialogRoute(dialogContent.name, close, close))
    }
}
