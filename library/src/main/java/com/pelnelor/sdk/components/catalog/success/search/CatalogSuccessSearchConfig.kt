package com.pelnelor.sdk.components.catalog.success.search

/**
 * Configuration to customize the content of a CatalogSearch of the catalog success State
 */
data class CatalogSuccessSearchConfig(
    val view: CatalogSuccessSearch = CatalogSuccessSearchImp()
)
