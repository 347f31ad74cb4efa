/*
 * Holds the footer view to render, defaulting to a new MealPlannerBasketPreviewFooterImp.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.footer

data class MealPlannerBasketPreviewFooterConfig(
    val view: MealPlannerBasketPreviewFooter = MealPlannerBasketPreviewFooterImp(),
)
