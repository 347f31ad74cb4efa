/*
 * Encodes an ItemRelationshipList by passing the encoder straight to the value's own serialize
 * method. The encoded shape therefore comes from that method, not from plugin-generated code.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

// Descriptor and deserialize are generated from ItemRelationshipList's "data" property.
@Serializer(forClass = ItemRelationshipList::class)
internal object ItemRelationshipListSerializer : KSerializer<ItemRelationshipList> {

    override fun serialize(encoder: Encoder, value: ItemRelationshipList) {
        value.serialize(encoder)
    }
}
