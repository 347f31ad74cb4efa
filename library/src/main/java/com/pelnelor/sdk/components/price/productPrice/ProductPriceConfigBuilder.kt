/*
 * Collects a view, defaulting to ProductPriceImp, then build() wraps it in ProductPriceConfig.
 */
package com.pelnelor.sdk.components.price.productPrice

class ProductPriceConfigBuilder() {

    var view: ProductPrice = ProductPriceImp()

    @PublishedApi
    internal fun build(): ProductPriceConfig {
        return ProductPriceConfig(view)
    }
}
