/*
 * Custom serializer for SponsorBlocksRelationships that lets each value encode itself.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = SponsorBlocksRelationships::class)
object SponsorBlocksSerializer : KSerializer<SponsorBlocksRelationships> {

    override fun serialize(encoder: Encoder, value: SponsorBlocksRelationships) {
        value.serialize(encoder)
    }
}
