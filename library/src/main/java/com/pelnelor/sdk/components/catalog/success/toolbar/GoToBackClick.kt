/*
 * Click handler usable as a plain () -> Unit, forwarding each call to params.goToBack().
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

internal class GoToBackClick(
    private val params: CatalogSuccessToolbarParameters
) : () -> Unit {

    override fun invoke() {
        params.goToBack()
    }
}
