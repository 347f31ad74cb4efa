/*
 * Holds which search view to use, defaulting to MealPlannerSearchImp.
 */
package com.pelnelor.sdk.components.mealPlanner.search

data class MealPlannerSearchConfig(
    val search: MealPlannerSearch = MealPlannerSearchImp(),
)
