package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerFooter
import com.pelnelor.sdk.ui.mealPlanner.planner.MealPlannerFooterImp

/**
 * Represents the configuration for the Meal Planner Footer.
 *
 * @property view The view representing the Meal Planner Footer.
 */
data class MealPlannerFooterConfig(
    val view: MealPlannerFooter = MealPlannerFooterImp(),
)
