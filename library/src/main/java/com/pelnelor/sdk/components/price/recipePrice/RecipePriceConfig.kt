/*
 * Picks which price view to use, defaulting to the bundled RecipePriceImp.
 */
package com.pelnelor.sdk.components.price.recipePrice

public data class RecipePriceConfig(
    val view: RecipePrice = RecipePriceImp(),
)
