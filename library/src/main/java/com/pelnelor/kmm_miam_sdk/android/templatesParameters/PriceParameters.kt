/*
 * Wraps a single Double price in an immutable data class.
 */
package com.pelnelor.kmm_miam_sdk.android.templatesParameters

data class PriceParameters(
    val price: Double
)
