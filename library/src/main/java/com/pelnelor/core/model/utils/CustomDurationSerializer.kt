/*
 * Serializes kotlin Duration values as ISO-8601 duration strings, declared as a primitive string
 * kind so that formats such as JSON write a plain string.
 */
package com.pelnelor.core.model.utils

import kotlin.time.Duration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CustomDurationSerializer: KSerializer<Duration> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("CustomDurationSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Duration {
        // Throws IllegalArgumentException on text that is not a valid ISO duration; for example,
        // "PT1M30S" parses to 90 seconds.
        return Duration.parseIsoString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeString(value.toIsoString())
    }
}
