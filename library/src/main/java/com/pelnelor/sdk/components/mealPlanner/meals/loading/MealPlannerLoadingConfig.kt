package com.pelnelor.sdk.components.mealPlanner.meals.loading

/**
 * Configuration data class for the meal planner loading screen in the Miam SDK.
 *
 * @property view The view for the loading screen.
 */
data class MealPlannerLoadingConfig(
    val view: MealPlannerLoading = MealPlannerLoadingImp(),
)
