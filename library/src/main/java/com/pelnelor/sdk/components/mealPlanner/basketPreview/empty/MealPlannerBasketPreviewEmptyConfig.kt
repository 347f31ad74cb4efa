/*
 * Holds the empty-state view, which defaults to the built-in implementation.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.empty

data class MealPlannerBasketPreviewEmptyConfig internal constructor(
    val view: MealPlannerBasketPreviewEmpty = MealPlannerBasketPreviewEmptyImp(),
)
