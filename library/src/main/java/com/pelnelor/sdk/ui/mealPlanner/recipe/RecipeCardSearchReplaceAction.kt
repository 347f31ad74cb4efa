/*
 * Exposes the card parameters' replaceAction as a no-argument function that calls it once per
 * invocation.
 */
package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters as MealPlannerRecipeCardParameters

private class RecipeCardSearchReplaceAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    override fun invoke() {
        params.replaceAction()
    }
}
