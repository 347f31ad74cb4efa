/*
 * Holds an ingredient's details as serializable Attributes, with every field nullable.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only forced-eans has a default, so it alone may be absent when decoding.
 */
@Serializable
data class IngredientAttributes(
    val name: String?,
    val quantity: String?,
    val unit: String?,
    @SerialName("picture-url")
    val pictureUrl: String?,
    @SerialName("forced-eans")
    val forcedEans: List<String>? = null
) : Attributes()
