package com.pelnelor.core.viewModels.catalog

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.services.RouteServiceAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Which catalog page shows and which dialog is open. Every move is pushed on the route service, so
 * its previous() steps back to the content or closes the dialog.
 */
class CatalogViewModel : BaseViewModel<CatalogContract.Event, CatalogContract.State, CatalogContract.Effect>() {
    private val routeService = MiamDI.routeService
    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in CatalogViewModel $e") }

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
            CatalogContract.Event.GoToFavorite -> goTo(CatalogContent.FAVORITE, "favorite")
            CatalogContract.Event.GoBack -> routeService.previous()
        }
    }

    fun goToCategory(categoryId: String, title: String, subtitle: String? = null) = goTo(CatalogContent.CATEGORY, title)

    fun openFilter() = openDialog(DialogContent.FILTER)
    fun openSearch() = openDialog(DialogContent.SEARCH)
    fun openPreferences() = openDialog(DialogContent.PREFERENCES)

    /** A search from the dialog closes it and shows its results. */
    fun onSimpleSearch(content: CatalogContent) {
        routeService.onCloseDialog()
        goTo(content, "search")
    }

    private fun goTo(content: CatalogContent, title: String) {
        val previous = currentState.content
        setState { copy(content = content) }
        routeService.dispatch(RouteServiceAction.SetPageRoute(title) { setState { copy(content = previous) } })
    }

    private fun openDialog(dialogContent: DialogContent) {
        setState { copy(dialogIsOpen = true, dialogContent = dialogContent) }
        val close = { setState { copy(dialogIsOpen = false) } }
        routeService.dispatch(RouteServiceAction.SetDialogRoute(dialogContent.name, close, close))
    }
}
