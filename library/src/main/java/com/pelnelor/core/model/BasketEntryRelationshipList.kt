/*
 * Holds a basket's entries as a relationship list. The list can be refilled from a response's
 * included records and is serialized through its own serialize method.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(with = BasketEntryRelationshipListSerializer::class)
class BasketEntryRelationshipList(override var data: List<BasketEntry>) : RelationshipList() {
    /**
     * Replaces data with the BasketEntry records that buildedFromIncluded returns; records of any
     * other type are dropped.
     */
    fun buildFromIncluded(includedRecords: List<Record>) {
        data = buildedFromIncluded(includedRecords, BasketEntry::class).filterIsInstance<BasketEntry>()
    }
}

/**
 * Only serialize is written here, and it hands off to the list's own serialize.
 */
@Serializer(forClass = BasketEntryRelationshipList::class)
internal object BasketEntryRelationshipListSerializer : KSerializer<BasketEntryRelationshipList> {
    override fun serialize(encoder: Encoder, value: BasketEntryRelationshipList) {
        value.serialize(encoder)
    }
}
