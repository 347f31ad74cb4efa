package com.pelnelor.sdk.components.mealPlanner.meals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MealPlannerRefresh(
    private val refreshScope: CoroutineScope,
    private val mealPlanner: MealPlanner
) : (Int, Int, Int) -> Unit {
    /**
     * Returns before loading finishes, and each call starts its own coroutine, so repeated calls
     * can overlap.
     */
    override fun invoke(budget: Int, numberOfMeals: Int, numberOfGuests: Int) {
        // Reloads the recipes in the given scope, using the planner's coroutine handler as context
        refreshScope.launch(
            context = mealPlanner.coroutineHandler
        ) {
            mealPlanner.loadRecipe(budget, numberOfMeals, numberOfGuests)
        }
    }
}
