package com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction

import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccess as MealPlannerCallToAction
import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessImp as MealPlannerCallToActionImp

/**
 * Represents the configuration for the Meal Planner call to action.
 *
 * @property view The view representing the Meal Planner call to action.
 */
data class MealPlannerCallToActionConfig(
    val view: MealPlannerCallToAction = MealPlannerCallToActionImp(),
)
