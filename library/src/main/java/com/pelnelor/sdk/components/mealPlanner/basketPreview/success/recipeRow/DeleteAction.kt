/*
 * Runs the row's delete callback only while the shared lock state reads false. While the row is
 * locked, a call does nothing.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.runtime.State

private class DeleteAction(
    private val isLocked: State<Boolean>,
    private val params: MealPlannerBasketPreviewSuccessRecipeRowParameters,
) : (() -> Unit) {
    override fun invoke() {
        if (!isLocked.value) {
            params.delete()
        }
    }
}
