/*
 * Wraps a MealPlannerLoading view in an immutable config, falling back to a new
 * MealPlannerLoadingImp when omitted.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerLoading
import com.pelnelor.sdk.ui.mealPlanner.planner.MealPlannerLoadingImp

public data class MealPlannerLoadingConfig(
    val view: MealPlannerLoading = MealPlannerLoadingImp()
)
