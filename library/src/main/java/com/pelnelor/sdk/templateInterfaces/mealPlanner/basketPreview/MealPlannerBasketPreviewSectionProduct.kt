/*
 * Contract for a composable drawn from MealPlannerBasketPreviewSectionProductParameters; each
 * implementation decides the whole layout.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProductParameters

interface MealPlannerBasketPreviewSectionProduct {
    @Composable
    fun Content(parameters: MealPlannerBasketPreviewSectionProductParameters)
}
