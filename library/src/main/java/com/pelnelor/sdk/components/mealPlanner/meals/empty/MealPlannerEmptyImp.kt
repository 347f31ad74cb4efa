/*
 * Supplies the view that MealPlannerEmptyConfig uses by default, which gets budget, guest count
 * and meal count through MealsEmptyParameters.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.empty

import androidx.compose.runtime.Composable

class MealPlannerEmptyImp : MealPlannerEmpty {

    @Composable
    override fun Content(mealsEmptyParameters: MealsEmptyParameters) {
        TODO("Not yet implemented")
    }
}
