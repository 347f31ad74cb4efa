/*
 * Composable extension point that draws one category on the categories page from its parameters.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage.category

import androidx.compose.runtime.Composable

public interface CatalogCategoriesPageCategory {
    @Composable
    public fun Content(params: CatalogCategoriesPageCategoryParameters)
}
