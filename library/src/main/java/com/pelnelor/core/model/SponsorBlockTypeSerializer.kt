/*
 * Custom serializer for SponsorBlockTypeRelationship that lets each value encode itself.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = SponsorBlockTypeRelationship::class)
object SponsorBlockTypeSerializer : KSerializer<SponsorBlockTypeRelationship> {

    override fun serialize(encoder: Encoder, value: SponsorBlockTypeRelationship) {
        // Encoding goes through the relationship's own serialize method.
        value.serialize(encoder)
    }
}
