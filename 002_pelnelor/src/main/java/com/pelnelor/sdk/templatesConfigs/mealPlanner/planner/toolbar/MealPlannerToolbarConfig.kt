package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerToolbar
import com.pelnelor.sdk.ui.mealPlanner.planner.toolbar.MealPlannerToolbarImp

/**
 * Omitting view creates a new MealPlannerToolbarImp for every config instance.
 */
public data class MealPlannerToolbarConfig(
    val view: MealPlannerToolbar = MealPlannerToolbarImp()
)
