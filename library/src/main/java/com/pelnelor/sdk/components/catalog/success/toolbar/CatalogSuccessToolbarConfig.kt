package com.pelnelor.sdk.components.catalog.success.toolbar

/**
 * Configuration to customize the content of a CatalogToolbar of the catalog success State
 *
 * @param view is the CatalogSuccessToolbar you want to display (default being CatalogSuccessToolbarImp())
 * @param enableFilters is a boolean to disable the filters button (default being true)
 * @param enablePreferences is a boolean to disable the preferences button (default being true)
 */
data class CatalogSuccessToolbarConfig(
    val view: CatalogSuccessToolbar = CatalogSuccessToolbarImp(),
    val enableFilters: Boolean = true,
    val enablePreferences: Boolean = true
)
