/*
 * Holds call-to-action configuration, defaulting to a success configuration that uses the default
 * success view.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction

import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessConfig

data class MealPlannerCallToActionConfig(
    val success: MealPlannerCallToActionSuccessConfig = MealPlannerCallToActionSuccessConfig(),
)
