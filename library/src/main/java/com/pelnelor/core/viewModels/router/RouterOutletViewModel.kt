package com.pelnelor.core.viewModels.router

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.RouteServiceAction
import com.pelnelor.core.viewModels.router.RouterOutletContract.Event
import com.pelnelor.core.viewModels.router.RouterOutletContract.State

/** The full-screen content; each move is a route, so the route service steps back to the last one. */
class RouterOutletViewModel : BaseViewModel<Event, State, RouterOutletContract.Effect>() {
    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.GoToDetail -> goTo(State(RouterContent.RECIPE_DETAIL, event.vmRecipe))
            is Event.GoToPreview -> goTo(State(RouterContent.BASKET_PREVIEW, event.vmRecipe))
            is Event.GoToSponsor -> goTo(currentState.copy(content = RouterContent.RECIPE_SPONSOR, sponsor = event.sponsor))
            is Event.GoToItemSelector -> goTo(currentState.copy(content = RouterContent.ITEMS_SELECTOR, ingredientId = event.ingredientId))
        }
    }

    /** Hides the outlet; the next route opens even if it equals the closed one. */
    fun close() = setState { State() }

    private fun goTo(state: State) {
        val previous = currentState
        setState { state }
        MiamDI.routeService.dispatch(RouteServiceAction.SetPageRoute(state.content.name) { setState { previous } })
    }
}
