package com.pelnelor.sdk.ui.mealPlanner.recipe

import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeCardParameters

private class RecipeCardSearchReplaceAction(
    private val params: MealPlannerRecipeCardParameters
) : () -> Unit {
    /**
     * Forwards the tap to params.replaceAction and holds no state itself.
     */
    override fun invoke() {
        params.replaceAction()
    }
}
