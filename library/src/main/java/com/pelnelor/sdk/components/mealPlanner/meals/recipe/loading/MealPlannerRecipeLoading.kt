/*
 * Contract for a composable that draws a recipe placeholder from the given loading parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.loading

import androidx.compose.runtime.Composable

interface MealPlannerRecipeLoading {
    @Composable
    fun Content(parameters: MealPlannerRecipeLoadingParameters)
}
