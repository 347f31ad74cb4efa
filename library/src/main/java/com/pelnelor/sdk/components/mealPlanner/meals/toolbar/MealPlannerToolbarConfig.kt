package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

/**
 * Configuration data class for the top bar content in the meal planner component of the Miam SDK.
 *
 * @property view The composable view for the top bar content.
 */
data class MealPlannerToolbarConfig(
    val view: MealPlannerToolbar = MealPlannerToolbarImp()
)
