/*
 * Contract for a composable rendered from the empty ProductLoadingParameters object.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.loading

import androidx.compose.runtime.Composable

interface ProductSuccess {
    @Composable
    fun Content(
        parameters: ProductLoadingParameters
    )
}
