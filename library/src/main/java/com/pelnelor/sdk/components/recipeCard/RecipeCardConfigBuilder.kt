/*
 * Collects success, empty and loading settings through a DSL and assembles them into a
 * RecipeCardConfig. Each block builds its value from a fresh sub-builder, so only the last call
 * per state counts. build() copies the three current values.
 */
package com.pelnelor.sdk.components.recipeCard

import com.pelnelor.sdk.components.recipeCard.empty.RecipeCardEmptyConfig
import com.pelnelor.sdk.components.recipeCard.empty.RecipeCardEmptyConfigBuilder
import com.pelnelor.sdk.components.recipeCard.loading.RecipeCardLoadingConfig
import com.pelnelor.sdk.components.recipeCard.loading.RecipeCardLoadingConfigBuilder
import com.pelnelor.sdk.components.recipeCard.success.RecipeCardSuccessConfig
import com.pelnelor.sdk.components.recipeCard.success.RecipeCardSuccessConfigBuilder

class RecipeCardConfigBuilder {
    var success: RecipeCardSuccessConfig = RecipeCardSuccessConfig()
    var empty: RecipeCardEmptyConfig = RecipeCardEmptyConfig()
    var loading: RecipeCardLoadingConfig = RecipeCardLoadingConfig()

    inline fun success(
        init: RecipeCardSuccessConfigBuilder.() -> Unit,
    ) {
        // A new builder is created on every call, so earlier success settings are replaced, not
        // merged.
        success = RecipeCardSuccessConfigBuilder().apply(init).build()
    }

    inline fun empty(
        init: RecipeCardEmptyConfigBuilder.() -> Unit,
    ) {
        empty = RecipeCardEmptyConfigBuilder().apply(init).build()
    }

    inline fun loading(
        init: RecipeCardLoadingConfigBuilder.() -> Unit,
    ) {
        loading = RecipeCardLoadingConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): RecipeCardConfig = RecipeCardConfig(
        success = success,
        empty = empty,
        loading = loading,
    )
}
