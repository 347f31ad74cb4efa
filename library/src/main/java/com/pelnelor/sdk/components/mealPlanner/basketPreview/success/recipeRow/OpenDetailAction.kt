/*
 * Opens the recipe detail only when the row is not being deleted; otherwise the call is ignored.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

private class OpenDetailAction(
    private val params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
) : (() -> Unit) {
    override fun invoke() {
        if (!params.isDeleting) {
            params.openRecipeDetail()
        }
    }
}
