package com.pelnelor.core.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** JSON:API settings: records are told apart by their "type"; nulls are left out when encoding. */
@OptIn(ExperimentalSerializationApi::class)
val jsonFormat = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    explicitNulls = false
    classDiscriminator = "type"
}

/** A JSON:API resource; each subclass names its type with @SerialName. */
@Serializable
sealed class Record {
    abstract val id: String?
    abstract val attributes: Attributes?
    abstract val relationships: Relationships?

    /** The resource object: {id, type, attributes, relationships}. */
    fun toJsonElement(): JsonElement = jsonFormat.encodeToJsonElement(Record.serializer(), this)
}

abstract class Attributes

abstract class Relationships {
    /** Replaces the linkage ({id, type}) of each relationship by the matching included record. */
    open fun buildFromIncluded(includedRecords: List<Record>) {}

    companion object {
        /** Drops the relationships whose data is missing, null or an empty list. */
        fun filterEmptyRelationships(json: JsonElement): JsonElement = JsonObject(
            json.jsonObject.filterValues {
                when (val data = (it as? JsonObject)?.get("data")) {
                    null, JsonNull -> false
                    is JsonArray -> data.isNotEmpty()
                    else -> true
                }
            }
        )
    }
}
