/*
 * Holds the success view to draw, defaulting to MealPlannerCallToActionSuccessImp.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction.success

class MealPlannerCallToActionSuccessConfig(
    val view: MealPlannerCallToActionSuccess = MealPlannerCallToActionSuccessImp(),
)
