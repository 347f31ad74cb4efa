/*
 * Contract for a composable that renders the meal planner's empty state.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.empty

import androidx.compose.runtime.Composable

interface MealPlannerEmpty {
    @Composable
    fun Content(mealsEmptyParameters: MealsEmptyParameters)
}
