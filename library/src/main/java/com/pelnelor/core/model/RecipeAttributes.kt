/*
 * Holds a recipe's serializable attributes as a subtype of Attributes, with kotlinx.serialization
 * mapping properties to hyphenated keys and filling omitted optional keys from constructor
 * defaults.
 */
package com.pelnelor.core.model

import com.pelnelor.core.model.utils.CustomDurationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Only title and media-url lack defaults, so decoding fails without them; price is Transient, so
 * it is never read from or written to the payload and is null after decoding, while the three
 * durations use CustomDurationSerializer and default to zero minutes.
 */
@Serializable
data class RecipeAttributes(
    val title: String,
    @SerialName("description")
    val recipeDescription: String? = null,
    @SerialName("number-of-guests") val numberOfGuests: Int = 4,
    @SerialName("preparation-time")
    @Serializable(with = CustomDurationSerializer::class)
    val preparationTime: Duration? = 0.toDuration(DurationUnit.MINUTES),
    @SerialName("cooking-time")
    @Serializable(with = CustomDurationSerializer::class)
    val cookingTime: Duration? = 0.toDuration(DurationUnit.MINUTES),
    @SerialName("resting-time")
    @Serializable(with = CustomDurationSerializer::class)
    val restingTime: Duration? = 0.toDuration(DurationUnit.MINUTES),
    @SerialName("computed-cost") val computedCost: Double? = 0.0,
    @SerialName("media-url") val mediaUrl: String,
    val difficulty: Int? = 1,
    @Transient val price: RecipePricing? = null
) : Attributes() {
}
