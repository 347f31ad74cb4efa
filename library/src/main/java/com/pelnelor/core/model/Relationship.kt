package com.pelnelor.core.model

import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** A to-one relationship, the single-record twin of [RelationshipList]. */
@Serializable
sealed class Relationship {
    abstract val data: Record

    /** The included record of subClass with the same id, its own relationships built; else data unchanged. */
    fun buildedFromIncluded(includedRecords: List<Record>, subClass: KClass<out Record>): Record =
        includedRecords.firstOrNull { subClass.isInstance(it) && it.id == data.id }
            ?.also { it.relationships?.buildFromIncluded(includedRecords) } ?: data

    // Writes {"data": {"id", "type"}}
    fun serialize(encoder: Encoder) {
        require(encoder is JsonEncoder)
        encoder.encodeJsonElement(
            JsonObject(mapOf("data" to JsonObject(data.toJsonElement().jsonObject.filterKeys { it == "id" || it == "type" })))
        )
    }
}
