/*
 * Holds the immutable settings for the catalog's success state as five grouped sections:
 * categories page, search, filter, floating element and toolbar. Each section defaults to its own
 * no-argument config.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfig
import com.pelnelor.sdk.components.catalog.success.categoriesPage.CatalogCategoriesPageConfig
import com.pelnelor.sdk.components.catalog.success.floating.CatalogFloatingConfig
import com.pelnelor.sdk.components.catalog.success.search.CatalogSuccessSearchConfig
import com.pelnelor.sdk.components.catalog.success.toolbar.CatalogSuccessToolbarConfig

/**
 * As a data class, copy() can replace one section while keeping the other four, and equality
 * compares all five.
 */
data class CatalogSuccessConfig(
    val categories: CatalogCategoriesPageConfig = CatalogCategoriesPageConfig(),
    val search: CatalogSuccessSearchConfig = CatalogSuccessSearchConfig(),
    val filter: FilterSuccessConfig = FilterSuccessConfig(),
    val floating: CatalogFloatingConfig = CatalogFloatingConfig(),
    val toolbar: CatalogSuccessToolbarConfig = CatalogSuccessToolbarConfig()
)
