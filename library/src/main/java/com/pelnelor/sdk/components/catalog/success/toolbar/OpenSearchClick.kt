/*
 * Click handler usable as a plain () -> Unit, forwarding each call to params.openSearch().
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

internal class OpenSearchClick(
    private val params: CatalogSuccessToolbarParameters
) : () -> Unit {

    override fun invoke() {
        params.openSearch()
    }
}
