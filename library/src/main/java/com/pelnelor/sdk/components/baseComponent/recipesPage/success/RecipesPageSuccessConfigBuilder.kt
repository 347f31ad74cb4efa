/*
 * Collects success page settings through a DSL and turns them into a RecipesPageSuccessConfig via
 * build. Its defaults differ from the config's own defaults. For example, an untouched builder
 * yields 1 column and 12 spacing, not 2 and 8. listPadding is never passed, so it always keeps the
 * config default.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success

import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderConfig
import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderConfigBuilder
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.title.RecipesPageSuccessTitleConfig
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.title.RecipesPageSuccessTitleConfigBuilder

import kotlin.PublishedApi

class RecipesPageSuccessConfigBuilder {
    var title = RecipesPageSuccessTitleConfig()
    var lazyFetchLoader = LazyListLoaderConfig()
    var catalogPageColumns = 1
    var catalogPageVerticalSpacing = 12
    var catalogPageHorizontalSpacing = 12

    /**
     * Each call builds a fresh title config, so calling it twice keeps only the last block's
     * settings.
     */
    inline fun title(init: RecipesPageSuccessTitleConfigBuilder.() -> Unit) {
        title = RecipesPageSuccessTitleConfigBuilder().apply(init).build()
    }

    inline fun lazyFetchLoader(init: LazyListLoaderConfigBuilder.() -> Unit) {
        lazyFetchLoader = LazyListLoaderConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build() = RecipesPageSuccessConfig(
        title = title,
        lazyFetchLoader = lazyFetchLoader,
        numberOfColumns = catalogPageColumns,
        verticalSpacing = catalogPageVerticalSpacing,
        horizontalSpacing = catalogPageHorizontalSpacing,
    )
}
