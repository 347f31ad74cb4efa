/*
 * Collects catalog settings through DSL-style inline setters, each running a lambda on a fresh
 * sub-builder and storing the built result, then assembles them into a CatalogConfig. The category
 * setter also writes into success, so these calls share that field and their order matters.
 */
package com.pelnelor.sdk.components.catalog

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.catalog.success.CatalogSuccessConfig
import com.pelnelor.sdk.components.catalog.success.CatalogSuccessConfigBuilder
import com.pelnelor.sdk.components.catalog.success.categoriesPage.CatalogCategoriesPageConfig
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryConfig
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryConfigBuilder

class CatalogConfigBuilder {
    /**
     * build does not read this field; the category reaches the config only through success.
     */
    var category: CatalogCategoriesPageCategoryConfig = CatalogCategoriesPageCategoryConfig()
    var empty: EmptyPageConfig? = null
    var success: CatalogSuccessConfig = CatalogSuccessConfig()
    var loader: LoaderConfig? = null

    inline fun category(init: CatalogCategoriesPageCategoryConfigBuilder.() -> Unit) {
        category = CatalogCategoriesPageCategoryConfigBuilder().apply(init).build()
        // The categories page reads its category view from success.
        success = success.copy(categories = CatalogCategoriesPageConfig(category))
    }

    inline fun loader(init: LoaderConfigBuilder.() -> Unit) {
        loader = LoaderConfigBuilder().apply(init).build()
    }

    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        empty = EmptyPageConfigBuilder().apply(init).build()
    }

    /**
     * Replaces all of success, dropping categories set by an earlier category call, so call
     * category after success.
     */
    inline fun success(init: CatalogSuccessConfigBuilder.() -> Unit) {
        success = CatalogSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): CatalogConfig {
        return CatalogConfig(
            success = success,
            loader = loader,
            empty = empty,
        )
    }
}
