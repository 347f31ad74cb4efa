/*
 * Groups the meal planner form's settings, with the success part defaulting to its own default
 * config.
 */
package com.pelnelor.sdk.components.mealPlanner.form

import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessConfig

data class MealPlannerFormConfig(
    val success: MealPlannerFormSuccessConfig = MealPlannerFormSuccessConfig()
)
