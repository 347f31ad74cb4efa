/*
 * Contract for a composable that renders the meal planner footer.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

import androidx.compose.runtime.Composable

interface MealPlannerFooter {
    @Composable
    fun Content(mealsFooterParameters: MealsFooterParameters)
}
