/*
 * Passes each new guest count to the row parameters' onGuestChange callback without checking it.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

private class GuestChangeAction(
    private val params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
) : ((Int) -> Unit) {
    override fun invoke(guestCount: Int) {
        params.onGuestChange(guestCount)
    }
}
