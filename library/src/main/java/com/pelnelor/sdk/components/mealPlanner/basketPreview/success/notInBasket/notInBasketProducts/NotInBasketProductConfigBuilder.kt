/*
 * Mutable builder whose view property, defaulting to the built-in row, build() copies into a
 * config.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts

class NotInBasketProductConfigBuilder {
    var view: NotInBasketProduct = NotInBasketProductImp()

    @PublishedApi
    internal fun build() = NotInBasketProductConfig(view)
}
