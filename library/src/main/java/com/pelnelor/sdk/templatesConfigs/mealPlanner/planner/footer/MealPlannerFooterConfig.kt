package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer

import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooter
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterImp

/**
 * Represents the configuration for the Meal Planner Footer.
 *
 * @property view The view representing the Meal Planner Footer.
 */
data class MealPlannerFooterConfig(
    val view: MealPlannerFooter = MealPlannerFooterImp(),
)
