package com.pelnelor.sdk.components.recipeDetail.success.product.loading

/**
 * Configuration for the [ProductSuccess] loading custom composable builder and default representation.
 *
 * @property view Composable called when there are loading product.
 */
class ProductLoadingConfig internal constructor(
    val view: ProductSuccess = ProductLoadingImp(),
)
