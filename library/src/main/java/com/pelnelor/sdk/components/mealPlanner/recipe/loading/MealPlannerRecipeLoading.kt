package com.pelnelor.sdk.components.mealPlanner.recipe.loading

import androidx.compose.runtime.Composable

/**
 * Interface representing a loading view for meal planner recipes.
 */
interface MealPlannerRecipeLoading {
    /**
     * Composable function representing the content of the meal planner recipe loading.
     *
     * @param parameters The parameters used to configure the meal planner recipe loading.
     */
    @Composable
    fun Content(parameters: MealPlannerRecipeLoadingParameters)
}
