/*
 * Mutable builder: assign view, then build copies it into a config, and if view is never assigned
 * the built-in header is used.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header

class NotInBasketProductHeaderConfigBuilder {
    var view: NotInBasketProductHeader = NotInBasketProductHeaderImp()

    @PublishedApi
    internal fun build(): NotInBasketProductHeaderConfig =
        NotInBasketProductHeaderConfig(
            view = view,
        )
}
