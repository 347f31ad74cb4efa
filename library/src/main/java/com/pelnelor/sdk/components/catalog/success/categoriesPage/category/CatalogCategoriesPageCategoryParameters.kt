/*
 * Inputs for drawing one category: its Package, recipe ids, and a callback invoked with a child
 * Package.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage.category

import com.pelnelor.core.model.Package

public data class CatalogCategoriesPageCategoryParameters(
    val category: Package,
    val recipesId: List<String>,
    val goToCategoryPage: (categoryChildren: Package) -> Unit,
)
