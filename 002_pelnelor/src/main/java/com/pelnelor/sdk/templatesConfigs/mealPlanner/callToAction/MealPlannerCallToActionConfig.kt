package com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction

import com.pelnelor.sdk.templateInterfaces.mealPlanner.callToAction.MealPlannerCallToAction
import com.pelnelor.sdk.ui.mealPlanner.callToAction.MealPlannerCallToActionImp

/**
 * Represents the configuration for the Meal Planner call to action.
 *
 * @property view The view representing the Meal Planner call to action.
 */
data class MealPlannerCallToActionConfig(
    val view: MealPlannerCallToAction = MealPlannerCallToActionImp(),
)
