package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeCardParameters

private class RecipeCardChangeAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    /**
     * Forwards the tap to params.changeAction and holds no state itself.
     */
    override fun invoke() {
        params.changeAction()
    }
}
