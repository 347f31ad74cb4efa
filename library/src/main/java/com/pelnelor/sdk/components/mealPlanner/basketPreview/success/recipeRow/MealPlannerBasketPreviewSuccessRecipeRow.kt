/*
 * Contract for a composable that draws one recipe row from its parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.runtime.Composable

interface MealPlannerBasketPreviewSuccessRecipeRow {
    @Composable
    fun Content(
        params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
    )
}
