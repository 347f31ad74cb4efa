/*
 * Passes each guest count it receives unchanged to the parameters' guest-change callback; no range
 * check is done here.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class GuestChangeAction(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        parameters.onGuestChange(it)
    }

}
