/*
 * Holds the category settings for the catalog categories page, defaulting to a freshly built
 * category config.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage

import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryConfig

public class CatalogCategoriesPageConfig(
    public val category: CatalogCategoriesPageCategoryConfig = CatalogCategoriesPageCategoryConfig(),
)
