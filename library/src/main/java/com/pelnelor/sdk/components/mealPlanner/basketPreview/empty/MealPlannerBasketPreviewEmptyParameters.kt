/*
 * Carries the callback that the empty-state view invokes.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.empty

data class MealPlannerBasketPreviewEmptyParameters(
    val action: () -> Unit,
)
