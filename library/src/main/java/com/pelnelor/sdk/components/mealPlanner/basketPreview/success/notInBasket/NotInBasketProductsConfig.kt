/*
 * Groups the header and product settings for the not-in-basket section, each defaulting
 * independently so either can be overridden alone.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts.NotInBasketProductConfig

class NotInBasketProductsConfig(
    val header: NotInBasketProductHeaderConfig = NotInBasketProductHeaderConfig(),
    val product: NotInBasketProductConfig = NotInBasketProductConfig()
)
