/*
 * Contract for a replaceable composable that renders ingredients from IngredientsParameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.ingredients

import androidx.compose.runtime.Composable

interface Ingredients {
    @Composable
    fun Content(parameters: IngredientsParameters)
}
