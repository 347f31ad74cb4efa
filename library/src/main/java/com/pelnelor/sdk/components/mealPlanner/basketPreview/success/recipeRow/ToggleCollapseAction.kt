/*
 * Passes each call to the row parameters' toggleCollapse callback and keeps no state of its own.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

private class ToggleCollapseAction(
    private val params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
) : (() -> Unit) {
    override fun invoke() {
        params.toggleCollapse()
    }
}
