/*
 * Builds a NotInBasketProductsConfig through a Kotlin DSL. header() and product() each run the
 * caller's lambda on a fresh sub-builder and store its result, and build() combines whatever was
 * stored. Unconfigured parts keep their defaults.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts.NotInBasketProductConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts.NotInBasketProductConfigBuilder

class NotInBasketProductsConfigBuilder {
    @PublishedApi
    internal var header: NotInBasketProductHeaderConfig = NotInBasketProductHeaderConfig()
    @PublishedApi
    internal var product: NotInBasketProductConfig = NotInBasketProductConfig()

    inline fun header(init: NotInBasketProductHeaderConfigBuilder.() -> Unit) {
        val builder = NotInBasketProductHeaderConfigBuilder().apply(init)
        this.header = builder.build()
    }

    /**
     * A fresh builder per call means a repeated product() call discards the earlier settings
     * entirely.
     */
    inline fun product(init: NotInBasketProductConfigBuilder.() -> Unit) {
        val builder = NotInBasketProductConfigBuilder().apply(init)
        this.product = builder.build()
    }

    /**
     * Called after the DSL lambdas have run, so it sees their final assignments.
     */
    @PublishedApi
    internal fun build(): NotInBasketProductsConfig {
        return NotInBasketProductsConfig(
            header,
            product
        )
    }
}
