/*
 * Forwards the requested meal count unchanged to the planner's formViewModel setter.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

class MealPlannerSetMeals(
    private val mealPlanner: MealPlanner
) : (Int) -> Unit {
    override fun invoke(nbMeals: Int) {
        mealPlanner.formViewModel.setNumberOfMeals(nbMeals)
    }
}
