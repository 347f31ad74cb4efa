/*
 * A mutable builder whose view is copied into a RecipeDetailSuccessTagConfig when the internal,
 * PublishedApi build runs.
 */
package com.pelnelor.sdk.components.recipeDetail.success.tag

import kotlin.PublishedApi

class RecipeDetailSuccessTagConfigBuilder {
    var view: RecipeDetailSuccessTag = RecipeDetailSuccessTagImp()

    @PublishedApi
    internal fun build(): RecipeDetailSuccessTagConfig {
        return RecipeDetailSuccessTagConfig(
            view = view
        )
    }
}
