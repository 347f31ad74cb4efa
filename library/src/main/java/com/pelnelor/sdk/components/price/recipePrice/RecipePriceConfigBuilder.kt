package com.pelnelor.sdk.components.price.recipePrice

public class RecipePriceConfigBuilder {
    /**
     * Typed as RecipePriceImp rather than RecipePrice, so only that class is assignable.
     */
    public var view: RecipePriceImp = RecipePriceImp()

    @PublishedApi
    internal fun build(): RecipePriceConfig =
        RecipePriceConfig(
            view = view,
        )
}
