package com.pelnelor.sdk.components.recipeDetail.success.product.loading

/**
 * Builder for [ProductLoadingConfig].
 */
class ProductLoadingConfigBuilder {
    /**
     * Composable call to render your own UI while a product is loading.
     */
    var view: ProductSuccess = ProductLoadingImp()

    /**
     * Create a new [ProductLoadingConfig] instance with the properties of this [ProductLoadingConfigBuilder].
     */
    @PublishedApi
    internal fun build() = ProductLoadingConfig(view)
}
