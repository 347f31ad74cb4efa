/*
 * Holds a settable RecipePrice view, defaulting to RecipePriceImp, and wraps it in a
 * RecipePriceConfig.
 */
package com.pelnelor.sdk.components.price.recipePrice

public class RecipePriceConfigBuilder {
    public var view: RecipePrice = RecipePriceImp()

    @PublishedApi
    internal fun build(): RecipePriceConfig =
        RecipePriceConfig(
            view = view,
        )
}
