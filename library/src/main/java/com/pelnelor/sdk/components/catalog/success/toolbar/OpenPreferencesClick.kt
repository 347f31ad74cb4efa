/*
 * Click handler usable as a plain () -> Unit lambda, forwarding each call to
 * params.openPreferences().
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

internal class OpenPreferencesClick(
    private val params: CatalogSuccessToolbarParameters
) : () -> Unit {

    override fun invoke() {
        params.openPreferences()
    }
}
