/*
 * Bundles the footer's budget, total price, processing flag and product count with its confirm and
 * go-to-basket callbacks.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.footer

data class MealPlannerBasketPreviewFooterParameters(
    val budget: Int,
    val totalPrice: Double,
    val isProcessing: Boolean,
    val productCount: Int,
    val confirmAction: (() -> Unit),
    val goToBasket: (() -> Unit)
)
