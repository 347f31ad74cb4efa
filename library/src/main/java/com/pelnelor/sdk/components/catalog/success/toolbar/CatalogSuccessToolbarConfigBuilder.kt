/*
 * Mutable toolbar settings, with both flags defaulting to true, which build turns into a
 * CatalogSuccessToolbarConfig.
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

class CatalogSuccessToolbarConfigBuilder {
    var view: CatalogSuccessToolbar = CatalogSuccessToolbarImp()
    var enableFilters: Boolean = true
    var enablePreferences: Boolean = true

    @PublishedApi
    internal fun build(): CatalogSuccessToolbarConfig {
        // These arguments are positional, so they must keep the constructor's order.
        return CatalogSuccessToolbarConfig(view, enableFilters, enablePreferences)
    }
}
