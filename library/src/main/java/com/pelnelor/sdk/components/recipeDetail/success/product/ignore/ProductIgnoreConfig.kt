package com.pelnelor.sdk.components.recipeDetail.success.product.ignore

/**
 * Configuration for the [ProductIgnore] custom composable builder and default representation.
 *
 * @property view Composable called when there is no product.
 */
class ProductIgnoreConfig internal constructor(
    val view: ProductIgnore = ProductIgnoreImp(),
)
