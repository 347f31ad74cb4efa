/*
 * Row tap handler that opens the recipe detail only when the row is neither being deleted nor
 * locked.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.runtime.State

private class RowClickAction(
    private val params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
    private val isLocked: State<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        // The lock state is read at call time, so its latest value decides.
        if (!params.isDeleting && !isLocked.value) {
            params.openRecipeDetail()
        }
    }
}
