/*
 * Models a serializable package record that can be built from raw JSON attributes and
 * relationships, after which its relationships are resolved against the included records passed
 * in. Calling buildRecipes returns a copy carrying a fresh recipe list, and getSubtitle reads the
 * subtitle from its settings.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Class that represents a Package.
 */
@Serializable
@SerialName("packages")
data class Package(
    override val id: String,
    override var attributes: PackageAttributes? = null,
    override val relationships: PackageRelationships? = null,
) : Record() {

    companion object : AttributesField(Package::class)

    // Builds a Package from raw JSON attributes and relationships, then resolves relationships against included records
    constructor(
        id: String,
        attributes: JsonElement?,
        jsonRelationships: JsonElement?,
        includedRecords: List<Record>,
    ) : this(
        id,
        attributes?.let { jsonFormat.decodeFromJsonElement<PackageAttributes>(it) },
        jsonRelationships?.let {
            jsonFormat.decodeFromJsonElement<PackageRelationships>(
                Relationships.filterEmptyRelationships(it),
            )
        },
    ) {
        // Runs after the primary constructor has decoded everything; when no relationships JSON
        // was given, nothing is resolved.
        relationships?.buildFromIncluded(includedRecords)
    }

    fun buildRecipes(recipes: List<Recipe>): Package {
        // Any existing relationships are replaced entirely by one holding only the given recipes.
        val newRel = PackageRelationships(RecipeRelationshipList(recipes))
        return copy(relationships = newRel)
    }

    fun getSubtitle(): String? {
        // Returns null when attributes were never set.
        return attributes?.settings?.subtitle
    }
}
