/*
 * Holds the empty-state view and uses MealPlannerEmptyImp when no view is passed.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.empty

data class MealPlannerEmptyConfig(
    val view: MealPlannerEmpty = MealPlannerEmptyImp(),
)
