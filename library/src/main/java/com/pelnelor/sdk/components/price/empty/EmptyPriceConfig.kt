/*
 * Holds the EmptyPrice view to render, defaulting to EmptyPriceImp's padded Spacer.
 */
package com.pelnelor.sdk.components.price.empty

data class EmptyPriceConfig(val view: EmptyPrice = EmptyPriceImp())
