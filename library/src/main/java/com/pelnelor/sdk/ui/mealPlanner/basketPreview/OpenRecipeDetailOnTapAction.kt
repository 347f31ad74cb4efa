/*
 * Tap handler that opens the recipe detail via the parameters, skipping the call while a delete is
 * under way.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class OpenRecipeDetailOnTapAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    () -> Unit {
    override fun invoke() {
        // Returning early here means no navigation starts for a recipe whose removal has already
        // begun.
        if (parameters.isDeleting) {
            return
        }
        parameters.openRecipeDetail()
    }

}
