/*
 * Wraps a MealPlannerRecap view in an immutable config, defaulting to a new MealPlannerRecapImp
 * when omitted.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.recap

import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecap
import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecapImp

public data class MealPlannerRecapConfig(
    val view: MealPlannerRecap = MealPlannerRecapImp()
)
