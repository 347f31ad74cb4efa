package com.pelnelor.sdk.templatesConfigs.mealPlanner.recap

import com.pelnelor.sdk.templateInterfaces.mealPlanner.recap.MealPlannerRecap
import com.pelnelor.sdk.ui.mealPlanner.recap.MealPlannerRecapImp

/**
 * Each config built without a view gets its own MealPlannerRecapImp.
 */
public data class MealPlannerRecapConfig(
    val view: MealPlannerRecap = MealPlannerRecapImp()
)
