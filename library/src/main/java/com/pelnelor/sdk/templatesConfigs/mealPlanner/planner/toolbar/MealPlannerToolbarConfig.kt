/*
 * Wraps a MealPlannerToolbar view in an immutable config, falling back to a new
 * MealPlannerToolbarImp when omitted.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar

import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbar
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarImp

public data class MealPlannerToolbarConfig(
    val view: MealPlannerToolbar = MealPlannerToolbarImp()
)
