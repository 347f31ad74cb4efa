/*
 * Turns the card parameters into a no-argument callback whose every call runs their openDetail.
 */
package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters as MealPlannerRecipeCardParameters

private class RecipeCardOpenDetailAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    override fun invoke() {
        params.openDetail()
    }
}
