/*
 * Wraps the card parameters as a no-argument function, so a tap on a search result opens the
 * recipe detail through params.openDetail.
 */
package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters as MealPlannerRecipeCardParameters

private class RecipeCardSearchOpenDetailAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    /**
     * Calls the same openDetail callback as RecipeCardOpenDetailAction.
     */
    override fun invoke() {
        params.openDetail()
    }
}
