/*
 * Decodes a JSON:API document into records: included resources are decoded first, then each
 * primary resource, whose relationships are filled from them. fromRecord wraps one record's JSON
 * as data, with no included list.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** A JSON:API document: data is one resource or a list; relationships are filled from included. */
@Serializable
data class RecordWrapper(val data: JsonElement? = null, val included: List<JsonElement>? = null) {

    /**
     * checkNotNull throws IllegalStateException with that message when data is null.
     */
    fun toRecord(): Record = decode(checkNotNull(data) { "No data in document" }, includedRecords())

    fun toRecords(): List<Record> {
        val includedRecords = includedRecords()
        // A single object becomes a one-item list and missing data an empty one.
        return ((data as? JsonArray) ?: listOfNotNull(data)).map { decode(it, includedRecords) }
    }

    // Included records of a type the SDK does not know are skipped.
    private fun includedRecords(): List<Record> =
        included.orEmpty().mapNotNull { runCatching { decode(it, emptyList()) }.getOrNull() }

    companion object {
        fun fromRecord(record: Record): RecordWrapper = RecordWrapper(record.toJsonElement())

        private fun decode(json: JsonElement, includedRecords: List<Record>): Record {
            val resource = json.jsonObject.toMutableMap()
            (resource["relationships"] as? JsonObject)?.let {
                // Relationships without linkage are dropped, so their fields keep the null
                // default.
                resource["relationships"] = Relationships.filterEmptyRelationships(it)
            }
            return jsonFormat.decodeFromJsonElement(Record.serializer(), JsonObject(resource)).also {
                it.relationships?.buildFromIncluded(includedRecords)
            }
        }
    }
}
