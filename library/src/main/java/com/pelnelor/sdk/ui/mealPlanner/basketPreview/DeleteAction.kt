/*
 * Function object that, when called, forwards straight to the parameters' delete callback, with no
 * check or guard of its own.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class DeleteAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    () -> Unit {
    override fun invoke() {
        parameters.delete()
    }

}
