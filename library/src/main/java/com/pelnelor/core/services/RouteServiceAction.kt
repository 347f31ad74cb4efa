/*
 * Defines the actions sent to the route service: set a page route, set the initial page route, or
 * set a dialog route that also carries a close-dialog callback.
 */
package com.pelnelor.core.services

import com.pelnelor.core.base.mvi.Action

sealed class RouteServiceAction : Action {
    data class SetPageRoute(
        val title: String,
        val backToRoute: () -> Unit,
    ): RouteServiceAction()

    data class SetDialogRoute(
        val title: String,
        val backToRoute: () -> Unit,
        val closeDialog: () -> Unit,
    ): RouteServiceAction()

    data class SetInitialPageRoute(
        val title: String,
        val backToRoute: () -> Unit,
    ): RouteServiceAction()
}
