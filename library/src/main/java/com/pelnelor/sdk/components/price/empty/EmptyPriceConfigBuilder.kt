/*
 * Holds a replaceable empty-price view, defaulting to EmptyPriceImp, and wraps it in
 * EmptyPriceConfig.
 */
package com.pelnelor.sdk.components.price.empty

class EmptyPriceConfigBuilder {
    var view: EmptyPrice = EmptyPriceImp()

    /**
     * Reads view when called, so assignments made before build take effect.
     */
    @PublishedApi
    internal fun build() = EmptyPriceConfig(view)
}
