package com.pelnelor.sdk.components.recipeDetail.success.product.success

/**
 * Configuration for the [ProductSuccess] custom composable builder and default representation.
 *
 * @property view Composable called when there are servings for an ingredient.
 */
class ProductSuccessConfig internal constructor(
    val view: ProductSuccess = ProductSuccessImp(),
)
