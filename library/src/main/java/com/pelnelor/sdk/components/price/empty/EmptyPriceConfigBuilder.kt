package com.pelnelor.sdk.components.price.empty

class EmptyPriceConfigBuilder {
    var view: EmptyPriceImp = EmptyPriceImp()

    @PublishedApi
    internal fun build() = EmptyPriceConfig(view)
}
