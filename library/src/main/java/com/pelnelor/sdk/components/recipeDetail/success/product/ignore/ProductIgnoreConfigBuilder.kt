package com.pelnelor.sdk.components.recipeDetail.success.product.ignore

/**
 * Builder for [ProductIgnoreConfig].
 */
class ProductIgnoreConfigBuilder {
    /**
     * Composable call to render your own UI when there is no product for one ingredient
     */
    var view: ProductIgnore = ProductIgnoreImp()

    /**
     * Create a new [ProductIgnoreConfig] instance with the properties of this [ProductIgnoreConfigBuilder].
     */
    @PublishedApi
    internal fun build() = ProductIgnoreConfig(view)
}
