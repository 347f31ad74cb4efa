/*
 * Contract for a composable drawn from MealPlannerBasketPreviewProductParameters; each
 * implementation decides the whole layout.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewProductParameters

interface MealPlannerBasketPreviewProduct {
    @Composable
    fun Content(parameters: MealPlannerBasketPreviewProductParameters)
}
