/*
 * Holds the view to use, defaulting to the built-in row implementation.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts

class NotInBasketProductConfig(val view: NotInBasketProduct = NotInBasketProductImp())
