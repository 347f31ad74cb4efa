/*
 * Holds the first and last page URLs; `RecordCounterWrapper.count` multiplies the `page[size]` and
 * `page[number]` query values of `last`.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RecordLink(val first: String, val last: String)
