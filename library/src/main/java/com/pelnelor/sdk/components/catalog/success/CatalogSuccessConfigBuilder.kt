/*
 * Assembles a CatalogSuccessConfig through a nested builder DSL. Each section function creates a
 * fresh section builder, runs the caller's lambda on it, then stores the built result in the
 * matching field. Sections that are never configured keep their defaults. Calling a section twice
 * keeps only the last result, because each call starts from a new builder rather than the stored
 * value.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfig
import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfigBuilder
import com.pelnelor.sdk.components.catalog.success.categoriesPage.CatalogCategoriesPageConfig
import com.pelnelor.sdk.components.catalog.success.categoriesPage.CatalogCategoriesPageConfigBuilder
import com.pelnelor.sdk.components.catalog.success.floating.CatalogFloatingConfig
import com.pelnelor.sdk.components.catalog.success.floating.CatalogFloatingConfigBuilder
import com.pelnelor.sdk.components.catalog.success.search.CatalogSuccessSearchConfig
import com.pelnelor.sdk.components.catalog.success.search.CatalogSuccessSearchConfigBuilder
import com.pelnelor.sdk.components.catalog.success.toolbar.CatalogSuccessToolbarConfig
import com.pelnelor.sdk.components.catalog.success.toolbar.CatalogSuccessToolbarConfigBuilder

class CatalogSuccessConfigBuilder {
    /**
     * These fields are public vars, so a caller can also assign a finished section config
     * directly. Whichever assignment runs last is the one build() uses.
     */
    var categories: CatalogCategoriesPageConfig = CatalogCategoriesPageConfig()
    var search: CatalogSuccessSearchConfig = CatalogSuccessSearchConfig()
    var filter: FilterSuccessConfig = FilterSuccessConfig()
    var toolbar: CatalogSuccessToolbarConfig = CatalogSuccessToolbarConfig()
    var floating: CatalogFloatingConfig = CatalogFloatingConfig()

    /**
     * The function is inline, so the caller's lambda is inlined at the call site. For that to
     * compile, the section builder's build() must be callable from public inline code.
     */
    inline fun categories(init: CatalogCategoriesPageConfigBuilder.() -> Unit) {
        val builder = CatalogCategoriesPageConfigBuilder()
        init(builder)
        categories = builder.build()
    }

    inline fun search(init: CatalogSuccessSearchConfigBuilder.() -> Unit) {
        val builder = CatalogSuccessSearchConfigBuilder()
        init(builder)
        search = builder.build()
    }

    inline fun filter(init: FilterSuccessConfigBuilder.() -> Unit) {
        val builder = FilterSuccessConfigBuilder()
        init(builder)
        filter = builder.build()
    }

    inline fun floating(init: CatalogFloatingConfigBuilder.() -> Unit) {
        val builder = CatalogFloatingConfigBuilder()
        init(builder)
        floating = builder.build()
    }

    inline fun toolbar(init: CatalogSuccessToolbarConfigBuilder.() -> Unit) {
        val builder = CatalogSuccessToolbarConfigBuilder()
        init(builder)
        toolbar = builder.build()
    }

    @PublishedApi
    internal fun build() = CatalogSuccessConfig(
        categories = categories,
        search = search,
        filter = filter,
        floating = floating,
        toolbar = toolbar
    )
}
