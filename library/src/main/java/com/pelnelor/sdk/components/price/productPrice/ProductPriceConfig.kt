/*
 * Holds the price view to use, defaulting to ProductPriceImp.
 */
package com.pelnelor.sdk.components.price.productPrice

data class ProductPriceConfig(
    val view: ProductPrice = ProductPriceImp(),
)
