/*
 * Collects recipes page templates through a Kotlin DSL and turns them into a RecipesPageConfig.
 * Each block function runs its lambda on a fresh sub-builder and stores the built result,
 * replacing any earlier value; build then copies the three fields as they stand.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.RecipesPageSuccessConfig
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.RecipesPageSuccessConfigBuilder

class RecipesPageConfigBuilder {
    var success: RecipesPageSuccessConfig = RecipesPageSuccessConfig()
    var loading: LoaderConfig? = null
    var empty: EmptyPageConfig? = null

    inline fun success(init: RecipesPageSuccessConfigBuilder.() -> Unit) {
        success = RecipesPageSuccessConfigBuilder().apply(init).build()
    }
    inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        loading = LoaderConfigBuilder().apply(init).build()
    }
    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        empty = EmptyPageConfigBuilder().apply(init).build()
    }

    /**
     * PublishedApi lets public inline functions call this internal build, because those functions
     * are inlined into callers outside the module.
     */
    @PublishedApi
    internal fun build() = RecipesPageConfig(
        success = success,
        loading = loading,
        empty = empty
    )
}
