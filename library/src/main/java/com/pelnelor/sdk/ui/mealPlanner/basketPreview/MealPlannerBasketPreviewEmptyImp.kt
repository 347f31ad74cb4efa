/*
 * Shows no UI for the empty meal-planner basket preview; it only runs the parameters' action as a
 * side effect once it enters composition.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewEmpty
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewEmptyParameters

class MealPlannerBasketPreviewEmptyImp : MealPlannerBasketPreviewEmpty {
    @Composable
    override fun Content(mealPlannerBasketPreviewEmptyParameters: MealPlannerBasketPreviewEmptyParameters) {
        // Keyed on the parameters, so the action runs again only when a non-equal parameters
        // object arrives, not on every recomposition.
        LaunchedEffect(mealPlannerBasketPreviewEmptyParameters) { mealPlannerBasketPreviewEmptyParameters.action() }
    }
}
