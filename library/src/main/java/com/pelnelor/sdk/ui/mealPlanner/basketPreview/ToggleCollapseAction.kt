/*
 * Forwards each call to the parameters' toggleCollapse; any collapsed state lives with the
 * parameters, not in this object.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class ToggleCollapseAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    () -> Unit {
    override fun invoke() {
        parameters.toggleCollapse()
    }

}
