/*
 * Serializable attribute payload carrying a sponsor block type's name, as an Attributes subtype.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SponsorBlockTypeAttributes(
    val name: String
) : Attributes()
