/*
 * Contract for a composable that renders an ingredient from ProductIgnoreParameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.ignore

import androidx.compose.runtime.Composable

interface ProductIgnore {
    @Composable
    fun Content(
        parameters: ProductIgnoreParameters
    )
}
