/*
 * Header input: the title, the current expansion state, and the callback that a chevron click
 * runs.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header

data class NotInBasketProductHeaderParameters(
    val title: String,
    val isExpanded: Boolean,
    val toggle: () -> Unit,
)
