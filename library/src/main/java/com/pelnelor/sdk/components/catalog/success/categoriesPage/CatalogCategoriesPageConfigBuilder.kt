/*
 * Builder DSL that assembles a CatalogCategoriesPageConfig, where build takes whatever category is
 * set when it runs.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage

import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryConfig
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryConfigBuilder

public class CatalogCategoriesPageConfigBuilder {
    public var category: CatalogCategoriesPageCategoryConfig = CatalogCategoriesPageCategoryConfig()

    /**
     * Each call starts from a fresh builder, so settings from earlier calls are discarded rather
     * than merged.
     */
    public inline fun category(init: CatalogCategoriesPageCategoryConfigBuilder.() -> Unit) {
        category = CatalogCategoriesPageCategoryConfigBuilder().apply(init).build()
    }

    /**
     * PublishedApi lets public inline code call this internal build.
     */
    @PublishedApi
    internal fun build(): CatalogCategoriesPageConfig = CatalogCategoriesPageConfig(category)
}
