/*
 * Calls the same toggleProductRecommendation callback as ToggleProductRecommendationAction, so
 * both objects built from one parameters instance trigger the same toggle.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class ToggleProductRecommendationAltAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    () -> Unit {

    override fun invoke() {
        // Invokes the toggle callback from the parameters.
        parameters.toggleProductRecommendation()
    }

}
