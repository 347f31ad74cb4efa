/*
 * Mutable holder whose view choice build freezes into a config.
 */
package com.pelnelor.sdk.components.recipeDetail.success.footer

class RecipeDetailSuccessFooterConfigBuilder {
    var view: RecipeDetailSuccessFooter = RecipeDetailSuccessFooterImp()

    @PublishedApi
    internal fun build(): RecipeDetailSuccessFooterConfig =
        RecipeDetailSuccessFooterConfig(
            view
        )
}
