/*
 * Mutable holder whose header view choice build freezes into a config.
 */
package com.pelnelor.sdk.components.recipeDetail.success.header

class RecipeDetailHeaderConfigBuilder {
    var view: RecipeDetailHeader = RecipeDetailHeaderImp()

    @PublishedApi
    internal fun build(): RecipeDetailHeaderConfig =
        RecipeDetailHeaderConfig(
            view
        )
}
