/*
 * Holds the budget, price and product totals plus two callbacks for a basket preview footer.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

data class MealPlannerBasketPreviewFooterParameters(
    val budget: Int,
    val totalPrice: Double,
    val productCount: Int,
    val confirmAction: () -> Unit,
    val goToBasket: () -> Unit,
)
