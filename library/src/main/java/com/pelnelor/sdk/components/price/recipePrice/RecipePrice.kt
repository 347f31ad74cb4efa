/*
 * Contract for a composable that draws a recipe's price from parameters.
 */
package com.pelnelor.sdk.components.price.recipePrice

import androidx.compose.runtime.Composable

interface RecipePrice {
    @Composable
    fun Content(
        params: RecipePriceParameters,
    )
}
