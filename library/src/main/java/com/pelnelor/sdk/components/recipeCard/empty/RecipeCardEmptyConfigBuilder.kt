/*
 * Mutable holder for the empty-state view; build wraps it in RecipeCardEmptyConfig.
 */
package com.pelnelor.sdk.components.recipeCard.empty

class RecipeCardEmptyConfigBuilder {
    var view: RecipeCardEmpty = RecipeCardEmptyImp()

    @PublishedApi
    internal fun build(): RecipeCardEmptyConfig = RecipeCardEmptyConfig(
        view = view,
    )
}
