/*
 * Product name, an add flag and an add callback that defaults to a no-op.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts

data class NotInBasketProductParameters(
    val canBeAdd: Boolean,
    val name: String,
    val add: () -> Unit = {},
)
