/*
 * Holds the footer view and uses MealPlannerFooterImp when no view is passed.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

data class MealPlannerFooterConfig(
    val view: MealPlannerFooter = MealPlannerFooterImp(),
)
