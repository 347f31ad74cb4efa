package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeCardParameters

private class RecipeCardOpenDetailAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    /**
     * Forwards the tap to params.openDetail and holds no state itself.
     */
    override fun invoke() {
        params.openDetail()
    }
}
