/*
 * Encodes a sponsor list relationship by handing the encoder to that relationship's own serialize
 * method.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = SponsorListRelationship::class)
object SponsorListSerializer : KSerializer<SponsorListRelationship> {
    override fun serialize(encoder: Encoder, value: SponsorListRelationship) {
        value.serialize(encoder)
    }
}
