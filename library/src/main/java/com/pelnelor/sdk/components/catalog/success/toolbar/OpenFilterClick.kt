/*
 * Click handler usable as a plain () -> Unit, forwarding each call to params.openFilter().
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

internal class OpenFilterClick(
    private val params: CatalogSuccessToolbarParameters
) : () -> Unit {

    override fun invoke() {
        params.openFilter()
    }
}
