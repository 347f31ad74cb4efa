/*
 * Defines a serializable "tags" record whose secondary constructor decodes raw JSON with
 * jsonFormat and then links its relationships to included records.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("tags")
data class Tag(
    override val id: String,
    override val attributes: TagAttributes? = null,
    override val relationships: TagRelationships? = null,
) : Record() {
    /**
     * A null JSON element for attributes or relationships leaves that property null instead of
     * being decoded.
     */
    constructor(
        id: String,
        attributes: JsonElement?,
        jsonRelationships: JsonElement?,
        includedRecords: List<Record>,
    ) : this(
        id,
        attributes = attributes?.let { jsonFormat.decodeFromJsonElement<TagAttributes>(it) },
        relationships = jsonRelationships?.let {
            jsonFormat.decodeFromJsonElement<TagRelationships>(Relationships.filterEmptyRelationships(it))
        },
    ) {
        // Runs after the primary constructor has set relationships; when relationships is null,
        // includedRecords goes unused.
        relationships?.buildFromIncluded(includedRecords)
    }

    companion object : AttributesField(Tag::class)
}
