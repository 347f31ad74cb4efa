/*
 * Lets kotlinx.serialization store a Duration as an ISO-8601 string, such as PT1H30M, rather than
 * as a number.
 */
package com.pelnelor.kmmMiamCore.miam_core.model.utils

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalTime::class)
object CustomDurationSerializer : KSerializer<Duration> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CustomDurationSerializer", PrimitiveKind.STRING)
  /**
   * Text that is not a valid ISO-8601 duration makes parseIsoString throw an
   * IllegalArgumentException.
   */
  override fun deserialize(decoder: Decoder) = decoder.decodeString().let { Duration.parseIsoString(it) }
  /**
   * Ninety minutes is written as PT1H30M, which deserialize reads back to the same Duration.
   */
  override fun serialize(encoder: Encoder, value: Duration) = encoder.encodeString(value.toIsoString())
}
