/*
 * Contract for a composable drawn from MealPlannerBasketPreviewRecipeOverviewParameters; each
 * implementation decides the whole layout.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

interface MealPlannerBasketPreviewRecipeOverview {
    @Composable
    fun Content(parameters: MealPlannerBasketPreviewRecipeOverviewParameters)
}
