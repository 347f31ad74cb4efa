/*
 * Holds supplier attributes; name defaults to an empty string, while language-id has no default,
 * so JSON must supply it.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupplierAttributes(
    val name: String? = "",
    @SerialName("language-id")
    val languageId: String?
) : Attributes()
