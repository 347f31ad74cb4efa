/*
 * Declares the composable contract that draws the meal planner search empty state.
 */
package com.pelnelor.sdk.components.mealPlanner.search.empty

import androidx.compose.runtime.Composable

interface MealPlannerSearchEmpty {
    @Composable
    fun Content(
        mealPlannerSearchEmptyParameters: MealPlannerSearchEmptyParameters
    )
}
