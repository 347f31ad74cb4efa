/*
 * Forwards budget and guest count to formViewModel's max-count lookup; any returned value is
 * discarded here.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

class MealPlannerRecipesMaxCount(
    private val mealPlanner: MealPlanner
) : (Int, Int) -> Unit {
    override fun invoke(budget: Int, numberOfGuests: Int) {
        mealPlanner.formViewModel.getRecipesMaxCountForBudgetConstraint(
            budget,
            numberOfGuests
        )
    }
}
