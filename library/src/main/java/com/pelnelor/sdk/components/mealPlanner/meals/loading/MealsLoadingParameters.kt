package com.pelnelor.sdk.components.mealPlanner.meals.loading

/**
 * Parameters for the meal planner loading screen.
 *
 * @property numberOfRecipe The total number recipe to show.
 */
data class MealsLoadingParameters(
    val numberOfRecipe: Int
)
