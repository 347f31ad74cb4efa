/*
 * Mutable counterpart of the category config: set view, then build copies it into a config.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage.category

public class CatalogCategoriesPageCategoryConfigBuilder {
    public var view: CatalogCategoriesPageCategory = CatalogCategoriesPageCategoryImp()

    @PublishedApi
    internal fun build(): CatalogCategoriesPageCategoryConfig =
        CatalogCategoriesPageCategoryConfig(view)
}
