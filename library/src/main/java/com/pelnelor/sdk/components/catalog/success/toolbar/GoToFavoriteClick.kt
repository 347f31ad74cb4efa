/*
 * Click handler usable as a plain () -> Unit lambda, forwarding each call to
 * params.goToFavorite().
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

internal class GoToFavoriteClick(
    private val params: CatalogSuccessToolbarParameters
) : () -> Unit {

    override fun invoke() {
        params.goToFavorite()
    }
}
