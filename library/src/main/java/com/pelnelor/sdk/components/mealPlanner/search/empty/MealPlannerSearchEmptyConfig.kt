/*
 * Holds the empty-state view to use, defaulting to MealPlannerSearchEmptyImp.
 */
package com.pelnelor.sdk.components.mealPlanner.search.empty

data class MealPlannerSearchEmptyConfig(
    val view: MealPlannerSearchEmpty = MealPlannerSearchEmptyImp()
)
