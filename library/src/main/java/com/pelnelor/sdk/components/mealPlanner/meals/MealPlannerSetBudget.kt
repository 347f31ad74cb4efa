/*
 * Single-argument function object passing the budget unchanged to the planner's formViewModel.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

class MealPlannerSetBudget(
    private val mealPlanner: MealPlanner
) : (Int) -> Unit {
    override fun invoke(budget: Int) {
        mealPlanner.formViewModel.setBudget(budget)
    }
}
