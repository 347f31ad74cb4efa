/*
 * Holds the unformatted price amount that RecipePriceImp shows.
 */
package com.pelnelor.sdk.components.price.recipePrice

data class RecipePriceParameters(
    val price: Double,
)
