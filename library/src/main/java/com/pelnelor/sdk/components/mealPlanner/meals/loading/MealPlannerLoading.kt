package com.pelnelor.sdk.components.mealPlanner.meals.loading

import androidx.compose.runtime.Composable

/**
 * Interface that defines a composable content for a loading screen
 * in the Miam SDK's meal planner.
 */
interface MealPlannerLoading {

    /**
     * Composable function to display the meal planner loading screen content.
     *
     * @param params The parameters for configuring the loading screen.
     */
    @Composable
    fun Content(params: MealsLoadingParameters)
}
