/*
 * Behaves as CatalogSuccessBack does: each call hands the stored RouteService to
 * catalogSuccessBack.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.core.services.RouteService

private class CatalogSuccessBackFromSix(
    val routeService: RouteService
) : Function0<Unit> {
    override operator fun invoke() {
        catalogSuccessBack(routeService)
    }
}
