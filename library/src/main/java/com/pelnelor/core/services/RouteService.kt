/*
 * Keeps the routes as a stack. dispatch pushes page and dialog routes, and an initial page route
 * first clears the stack. previous pops one route and runs its back action. onCloseDialog cuts the
 * stack back to below the innermost dialog. After each change, state holds the top route, or null,
 * and effect emits RouteChanged when a route remains.
 */
package com.pelnelor.core.services

import com.pelnelor.core.base.mvi.Store
import com.pelnelor.core.base.executor.ExecutorHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** The stack of routes the SDK screens went through; previous() steps back one. */
class RouteService : Store<RouteServiceState, RouteServiceAction> {
    /**
     * Starts with no current route.
     */
    override val state = MutableStateFlow(RouteServiceState(null))
    /**
     * tryEmit never suspends; once collectors are 16 effects behind, further effects are dropped.
     */
    private val _effect = MutableSharedFlow<RouteServiceEffect>(extraBufferCapacity = 16)
    val effect: SharedFlow<RouteServiceEffect> = _effect
    private val routes = mutableListOf<Route>()

    override fun dispatch(action: RouteServiceAction): Job {
        when (action) {
            is RouteServiceAction.SetInitialPageRoute -> {
                routes.clear()
                push(Route(action.title, action.backToRoute))
            }
            is RouteServiceAction.SetPageRoute -> push(Route(action.title, action.backToRoute))
            is RouteServiceAction.SetDialogRoute -> push(Route(action.title, action.backToRoute, action.closeDialog))
        }
        return ExecutorHelper.emptyJob()
    }

    /** Runs the current route's back action and returns the route now shown. */
    fun previous(): Route {
        // On an empty stack nothing runs and state is unchanged; a blank route is returned.
        val current = routes.removeLastOrNull() ?: return Route("", {})
        current.backToRoute()
        changed()
        // If the popped route was the last one, it is returned itself even though state now holds
        // null.
        return routes.lastOrNull() ?: current
    }

    /** Closes the innermost dialog with every route opened inside it. */
    fun onCloseDialog() {
        // Searching from the top makes nested dialogs close innermost first.
        val index = routes.indexOfLast { it.closeDialog != null }
        if (index < 0) return
        routes[index].closeDialog?.invoke()
        // The dialog's own route is removed too.
        while (routes.size > index) routes.removeAt(routes.lastIndex)
        changed()
    }

    private fun push(route: Route) {
        routes.add(route)
        changed()
    }

    private fun changed() {
        state.value = RouteServiceState(routes.lastOrNull())
        routes.lastOrNull()?.let { _effect.tryEmit(RouteServiceEffect.RouteChanged(it)) }
    }
}
