package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

// Descriptor and deserialize are generated from ItemRelationship's "data" property.
@Serializer(forClass = ItemRelationship::class)
internal object ItemRelationshipSerializer : KSerializer<ItemRelationship> {

    /**
     * Output comes from the relationship's own serialize, not the generated property encoding.
     */
    override fun serialize(encoder: Encoder, value: ItemRelationship) {
        value.serialize(encoder)
    }
}
