/*
 * Holds the header view to use, defaulting to the built-in implementation.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header

class NotInBasketProductHeaderConfig(
    val view: NotInBasketProductHeader = NotInBasketProductHeaderImp(),
)
