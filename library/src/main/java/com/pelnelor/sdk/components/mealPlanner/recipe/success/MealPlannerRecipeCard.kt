package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.runtime.Composable

/**
 * Interface representing a meal planner recipe card.
 */
interface MealPlannerRecipeCard {
    /**
     * Composable function representing the content of the meal planner recipe card.
     *
     * @param mealPlannerRecipeCardParameters The parameters to customize the recipe card.
     */
    @Composable
    fun Content(mealPlannerRecipeCardParameters: MealPlannerRecipeCardParameters)
}
