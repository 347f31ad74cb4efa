/*
 * Holds the view that draws each category, defaulting to the library implementation.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage.category

public data class CatalogCategoriesPageCategoryConfig(
    val view: CatalogCategoriesPageCategory = CatalogCategoriesPageCategoryImp(),
)
