/*
 * Models a supplier record serialized under the type name "suppliers", with optional attributes
 * and relationships. The secondary constructor takes raw JSON: attributes decode as they are,
 * relationships decode after empty entries are stripped, and the decoded relationships then
 * receive the included records.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("suppliers")
data class Supplier(
    override val id: String,
    override val attributes: SupplierAttributes? = null,
    override val relationships: SupplierRelationships? = null,
) : Record() {

    companion object : AttributesField(Supplier::class)

    constructor(
        id: String,
        attributes: JsonElement?,
        json_relationships: JsonElement?,
        includedRecords: List<Record>
    ) : this(
        id,
        attributes?.let {
            jsonFormat.decodeFromJsonElement<SupplierAttributes>(it)
        },
        json_relationships?.let {
            // Empty relationship entries are stripped before decoding
            jsonFormat.decodeFromJsonElement<SupplierRelationships>(Relationships.filterEmptyRelationships(it))
        }
    ) {
        // Skipped when the relationships JSON was null, since nothing was decoded.
        relationships?.buildFromIncluded(includedRecords)
    }
}
