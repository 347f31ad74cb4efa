/*
 * The default empty-state view draws nothing and only runs the supplied action.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.empty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

internal class MealPlannerBasketPreviewEmptyImp : MealPlannerBasketPreviewEmpty {
    @Composable
    override fun Content(mealPlannerBasketPreviewEmptyParameters: MealPlannerBasketPreviewEmptyParameters) {
        // The effect is keyed on the parameters, so `action` runs again only when an unequal
        // parameters object arrives.
        LaunchedEffect(mealPlannerBasketPreviewEmptyParameters) { mealPlannerBasketPreviewEmptyParameters.action() }
    }
}
