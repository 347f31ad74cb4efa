/*
 * Contract for a composable drawn from MealPlannerBasketPreviewEmptyParameters; each
 * implementation decides the whole layout.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewEmptyParameters

interface MealPlannerBasketPreviewEmpty {
    @Composable
    fun Content(parameters: MealPlannerBasketPreviewEmptyParameters)
}
