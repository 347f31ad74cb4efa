package com.pelnelor.sdk.components.recipeDetail.success.product.success

/**
 * Builder for [ProductSuccessConfig].
 */
class ProductSuccessConfigBuilder {
    /**
     * Composable call to render your own UI when there are servings for an ingredient.
     */
    var view: ProductSuccess = ProductSuccessImp()

    /**
     * Create a new [ProductSuccessConfig] instance with the properties of this [ProductSuccessConfigBuilder].
     */
    @PublishedApi
    internal fun build() = ProductSuccessConfig(view)
}
