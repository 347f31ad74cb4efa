/*
 * Holds a list of related records, resolving each against included records and writing itself back
 * as JSON references.
 */
package com.pelnelor.core.model

import io.ktor.util.reflect.instanceOf
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
sealed class RelationshipList {
    abstract val data: List<Record>

    /**
     * Each record is replaced by the first included record of subClass with the same id, whose own
     * relationships are first resolved against the same list; unmatched records stay as they are.
     */
    fun buildedFromIncluded(includedRecords: List<Record>, subClass: KClass<out Record>) =
        data.map { r ->
            includedRecords.firstOrNull { it.instanceOf(subClass) && it.id == r.id }?.also { f ->
                f.relationships?.buildFromIncluded(includedRecords)
            } ?: r
        }

    // Writes each related record as a reference holding only its id and type
    fun serialize(encoder: Encoder) {
        // Non-JSON encoders fail here with IllegalArgumentException, since the output is built as
        // a JSON tree.
        require(encoder is JsonEncoder)
        encoder.encodeJsonElement(
            JsonObject(
                mapOf(
                    "data" to JsonArray(
                        data.map { r ->
                            JsonObject(
                                r.toJsonElement().jsonObject.filter { it.key == "id" || it.key == "type" }
                            )
                        }
                    )
                )
            )
        )
    }
}
