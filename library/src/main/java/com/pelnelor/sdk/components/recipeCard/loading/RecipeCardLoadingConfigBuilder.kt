/*
 * Mutable holder for the loading-state view; build wraps the current value in
 * RecipeCardLoadingConfig.
 */
package com.pelnelor.sdk.components.recipeCard.loading

class RecipeCardLoadingConfigBuilder {
    var view: RecipeCardLoading = RecipeCardLoadingImp()

    @PublishedApi
    internal fun build(): RecipeCardLoadingConfig = RecipeCardLoadingConfig(
        view = view,
    )
}
