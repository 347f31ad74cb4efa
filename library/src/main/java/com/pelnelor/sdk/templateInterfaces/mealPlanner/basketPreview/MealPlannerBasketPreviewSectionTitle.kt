/*
 * Contract for a composable drawn from MealPlannerBasketPreviewSectionTitleParameters; each
 * implementation decides the whole layout.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitleParameters

interface MealPlannerBasketPreviewSectionTitle {
    @Composable
    fun Content(parameters: MealPlannerBasketPreviewSectionTitleParameters)
}
