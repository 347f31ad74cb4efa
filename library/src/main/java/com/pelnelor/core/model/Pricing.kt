package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A recipe's price for serves guests. */
@Serializable
data class Pricing(
    val price: Double = 0.0,
    val serves: Int? = null,
    @SerialName("price_per_serve") val pricePerServe: Double = 0.0,
)

typealias RecipePricing = Pricing

/** The price of one item. */
@Serializable
data class Price(val price: Double)

/** How many recipes fit a budget. */
@Serializable
data class RecipePlan(@SerialName("max_recipes") val maxRecipes: Int)
