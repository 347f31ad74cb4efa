/*
 * Usable as any (Int) -> Unit callback; forwards the guest count to formViewModel unchanged.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

class MealPlannerSetGuests(
    private val mealPlanner: MealPlanner
) : (Int) -> Unit {
    override fun invoke(nbGuests: Int) {
        mealPlanner.formViewModel.setNumberOfGuests(nbGuests)
    }
}
