/*
 * Declares the relationship holders of several record types. Holders with relationships override
 * buildFromIncluded to pass the same included records to each relationship they hold, skipping
 * null ones; holders with none keep the base version, which does nothing.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class IngredientRelationships : Relationships()

@Serializable
class SupplierRelationships : Relationships()

@Serializable
class TagRelationships : Relationships()

/**
 * name has no default, so a tag attribute object without it fails to decode.
 */
@Serializable
data class TagAttributes(val name: String) : Attributes()

@Serializable
data class PackageSettings(val subtitle: String? = null)

@Serializable
data class PackageRelationships(val recipes: RecipeRelationshipList? = null) : Relationships() {
    /**
     * A package's recipes are filled from the included recipe records; a null list, as left when
     * its linkage was empty, is skipped.
     */
    override fun buildFromIncluded(includedRecords: List<Record>) {
        recipes?.buildFromIncluded(includedRecords)
    }
}

@Serializable
data class BasketRelationships(
    @SerialName("basket-entries") val basketEntries: BasketEntryRelationshipList? = null
) : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        basketEntries?.buildFromIncluded(includedRecords)
    }
}

@Serializable
data class RecipeRelationships(
    val ingredients: IngredientRelationshipList? = null,
    @SerialName("recipe-steps") val recipeSteps: RecipeStepRelationshipList? = null,
    val sponsors: SponsorListRelationship? = null,
) : Relationships() {
    /**
     * The three relationships are built independently in turn, so a recipe missing steps still
     * gets its ingredients and sponsors filled.
     */
    override fun buildFromIncluded(includedRecords: List<Record>) {
        ingredients?.buildFromIncluded(includedRecords)
        recipeSteps?.buildFromIncluded(includedRecords)
        sponsors?.buildFromIncluded(includedRecords)
    }
}

@Serializable
data class SponsorRelationships(
    @SerialName("sponsor-blocks") val sponsorBlocks: SponsorBlocksRelationships? = null
) : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        sponsorBlocks?.buildFromIncluded(includedRecords)
    }
}

@Serializable
data class SponsorBlockRelationships(
    @SerialName("sponsor-block-type") val sponsorBlockType: SponsorBlockTypeRelationship? = null
) : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        sponsorBlockType?.buildFromIncluded(includedRecords)
    }
}
