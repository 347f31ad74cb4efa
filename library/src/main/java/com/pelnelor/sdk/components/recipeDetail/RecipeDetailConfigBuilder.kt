/*
 * Gathers the recipe detail settings through DSL-style blocks and turns them into a
 * RecipeDetailConfig with build(). Each block creates a new nested builder, runs the caller's
 * lambda on it and stores that builder's result. If a block is called twice, the later result
 * replaces the earlier one and the two are not merged.
 */
package com.pelnelor.sdk.components.recipeDetail

import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.RecipeDetailSuccessConfig
import com.pelnelor.sdk.components.recipeDetail.success.RecipeDetailSuccessConfigBuilder

class RecipeDetailConfigBuilder {
    var success: RecipeDetailSuccessConfig = RecipeDetailSuccessConfig()

    /**
     * Stays null until loading { } runs or a value is assigned, and build() passes null on
     * unchanged to RecipeDetailConfig.
     */
    var loading: LoaderConfig? = null

    inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        val loaderConfigBuilder = LoaderConfigBuilder()
        loaderConfigBuilder.init()
        loading = loaderConfigBuilder.build()
    }

    inline fun success(init: RecipeDetailSuccessConfigBuilder.() -> Unit) {
        val recipeDetailSuccessConfigBuilder = RecipeDetailSuccessConfigBuilder()
        recipeDetailSuccessConfigBuilder.init()
        success = recipeDetailSuccessConfigBuilder.build()
    }

    @PublishedApi
    internal fun build(): RecipeDetailConfig {
        return RecipeDetailConfig(success, loading)
    }
}
