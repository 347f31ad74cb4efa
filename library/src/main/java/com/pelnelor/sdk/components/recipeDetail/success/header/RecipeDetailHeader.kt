/*
 * Contract for a swappable Compose header, drawn from RecipeDetailHeaderParameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.header

import androidx.compose.runtime.Composable

interface RecipeDetailHeader {
    @Composable
    fun Content(parameters: RecipeDetailHeaderParameters)
}
