/*
 * Holds the recap renderer, which is MealPlannerRecapImp unless another view is supplied.
 */
package com.pelnelor.sdk.components.mealPlanner.recap

import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecapImp

data class MealPlannerRecapConfig(
        val view: com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecap = MealPlannerRecapImp(),
)
