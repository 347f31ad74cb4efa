/*
 * Holds supplier and environment settings decoded by kotlinx.serialization from snake_case keys.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key; origin keeps its own name.
 */
@Serializable
data class MiamConfig(
    @SerialName("supplier_id")
    val supplierId: String,
    @SerialName("plausible_domaine")
    val plausibleDomain: String,
    @SerialName("miam_origin")
    val miamOrigin: String,
    val origin: String,
    @SerialName("miam_environment")
    val environment: String,
)
