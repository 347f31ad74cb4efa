/*
 * Models recipes, their steps and likes as JSON:API records. The recipe's derived values are
 * getters computed on each read, so they reflect relationships filled later from included records.
 */
package com.pelnelor.core.model

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("recipes")
data class Recipe(
    override val id: String,
    override val attributes: RecipeAttributes? = null,
    override val relationships: RecipeRelationships? = null,
) : Record() {

    companion object : AttributesField(Recipe::class)

    /** Callers read it both as a property and as a call. */
    @get:JvmName("getIsSponsored")
    val isSponsored: Boolean get() = !relationships?.sponsors?.data.isNullOrEmpty()
    fun isSponsored() = isSponsored

    /**
     * Steps with a null stepNumber sort first, as sortedBy puts nulls before numbers.
     */
    val sortedStep: List<RecipeStep>
        get() = relationships?.recipeSteps?.data.orEmpty().sortedBy { it.attributes?.stepNumber }

    /** Preparation, cooking and resting time together, e.g. "45 min" or "1h30". */
    val totalTime: String
        get() {
            // Missing times are skipped; none at all gives 0 minutes.
            val minutes = listOfNotNull(attributes?.preparationTime, attributes?.cookingTime, attributes?.restingTime)
                .fold(Duration.ZERO, Duration::plus).inWholeMinutes
            // 45 gives "45 min", 90 gives "1h30", 125 gives "2h05" and 120 gives "2h".
            return if (minutes < 60) "$minutes min" else "${minutes / 60}h" + if (minutes % 60 == 0L) "" else "%02d".format(minutes % 60)
        }

    val difficulty: RecipeDifficulty get() = RecipeDifficulty.fromLevel(attributes?.difficulty)
}

enum class RecipeDifficulty(val level: Int) {
    LOW(1), MEDIUM(2), HIGH(3);

    companion object {
        /**
         * Null or any level but 1, 2 or 3 falls back to LOW.
         */
        fun fromLevel(level: Int?) = entries.firstOrNull { it.level == level } ?: LOW
    }
}

@Serializable
@SerialName("recipe-steps")
data class RecipeStep(
    override val id: String,
    override val attributes: RecipeStepAttributes? = null,
    override val relationships: RecipeStepRelationships? = null,
) : Record()

@Serializable
data class RecipeStepAttributes(
    @SerialName("step-number") val stepNumber: Int? = null,
    @SerialName("description") val stepDescription: String? = null,
) : Attributes()

@Serializable
class RecipeStepRelationships : Relationships()

@Serializable
@SerialName("recipe-likes")
data class RecipeLike(
    override val id: String? = null,
    override val attributes: RecipeLikeAttributes? = null,
    override val relationships: RecipeLikeRelationships? = null,
) : Record()

/**
 * recipeId has no default, so a like without it fails to decode.
 */
@Serializable
data class RecipeLikeAttributes(
    @SerialName("recipe-id") val recipeId: Int,
    @SerialName("is-past") val isPast: Boolean = false,
) : Attributes()

@Serializable
class RecipeLikeRelationships : Relationships()
