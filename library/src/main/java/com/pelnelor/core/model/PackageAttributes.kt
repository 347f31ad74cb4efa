package com.pelnelor.core.model

import kotlinx.serialization.Serializable

/**
 * The Attributes for a Package.
 */
@Serializable
data class PackageAttributes(
    val title: String,
    val settings: PackageSettings,
) : Attributes() {
    /**
     * Title and settings have no defaults, so decoding fails if either is missing.
     */
    companion object
}
