/*
 * Opens the recipe detail through the parameters unless a delete is still in progress.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class OpenRecipeDetailAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    () -> Unit {
    override fun invoke() {
        // While isDeleting is true the call is dropped silently, so a tap during removal does
        // nothing.
        if (parameters.isDeleting) {
            return
        }
        parameters.openRecipeDetail()
    }

}
