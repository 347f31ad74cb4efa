/*
 * Contract for a composable view that draws a product price.
 */
package com.pelnelor.sdk.components.price.productPrice

import androidx.compose.runtime.Composable

interface ProductPrice {

    @Composable
    fun Content(params: ProductPriceParameters)
}
