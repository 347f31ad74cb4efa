package com.pelnelor.kmmMiamCore.miam_core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so JSON nulls decode; pictureUrl reads "picture-url".
 */
@Serializable
data class IngredientAttributes(
    val name: String?,
    val quantity: String?,
    val unit: String?,
    @SerialName("picture-url")
    val pictureUrl: String?
) : Attributes()
