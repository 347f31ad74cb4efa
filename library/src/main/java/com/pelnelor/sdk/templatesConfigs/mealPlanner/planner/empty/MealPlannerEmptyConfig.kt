package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerEmpty
import com.pelnelor.sdk.ui.mealPlanner.planner.MealPlannerEmptyImp

/**
 * Represents the configuration for the Meal Planner empty state.
 *
 * @property view The view representing the Meal Planner empty state.
 */
data class MealPlannerEmptyConfig(
    val view: MealPlannerEmpty = MealPlannerEmptyImp(),
)
