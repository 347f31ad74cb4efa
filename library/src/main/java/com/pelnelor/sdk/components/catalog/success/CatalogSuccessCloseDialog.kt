/*
 * Invoking it calls onCloseDialog on the held RouteService and does nothing else.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.core.services.RouteService

private class CatalogSuccessCloseDialog(
    val routeService: RouteService
) : Function0<Unit> {
    override operator fun invoke() {
        routeService.onCloseDialog()
    }
}
