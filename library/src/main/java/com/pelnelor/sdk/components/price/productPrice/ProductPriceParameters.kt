/*
 * Input to ProductPrice.Content: the raw price as an unformatted Double.
 */
package com.pelnelor.sdk.components.price.productPrice

data class ProductPriceParameters(val price: Double)
