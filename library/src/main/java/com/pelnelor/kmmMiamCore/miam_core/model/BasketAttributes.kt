/*
 * Carries a basket's attributes for kotlinx.serialization, mapping the hyphenated keys
 * "total-price" and "pricebook-key" onto properties.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

import com.pelnelor.core.model.Attributes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "total-price" is absent, since only that property has no default.
 */
@Serializable
data class BasketAttributes(
    val confirmed: Boolean? = false,
    @SerialName("total-price") val totalPrice: Float,
    val token: String? = null,
    @SerialName("pricebook-key") val priceBookKey: String? = null
): Attributes()
