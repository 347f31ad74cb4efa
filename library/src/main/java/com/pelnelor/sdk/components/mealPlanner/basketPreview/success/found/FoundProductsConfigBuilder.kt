/*
 * Builds a FoundProductsConfig through a Kotlin DSL. product() runs the caller's lambda on a fresh
 * FoundProductConfigBuilder and stores the built result, then build() wraps the stored product.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products.FoundProductConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products.FoundProductConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderConfigBuilder

class FoundProductsConfigBuilder {
    @PublishedApi
    internal var header: NotInBasketProductHeaderConfig = NotInBasketProductHeaderConfig()
    @PublishedApi
    internal var product: FoundProductConfig = FoundProductConfig()

    inline fun header(init: NotInBasketProductHeaderConfigBuilder.() -> Unit) {
        val builder = NotInBasketProductHeaderConfigBuilder().apply(init)
        this.header = builder.build()
    }

    /**
     * Each call starts from a new default builder, so a second call replaces the first one's
     * settings instead of merging with them.
     */
    inline fun product(init: FoundProductConfigBuilder.() -> Unit) {
        val builder = FoundProductConfigBuilder().apply(init)
        this.product = builder.build()
    }

    @PublishedApi
    internal fun build(): FoundProductsConfig {
        return FoundProductsConfig(
            product,
        )
    }
}
