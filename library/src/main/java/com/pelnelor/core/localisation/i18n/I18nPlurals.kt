/*
 * Describes a plural resource, the quantity that selects its form, and optional format arguments,
 * all awaiting resolution.
 */
package com.pelnelor.core.localisation.i18n

import dev.icerock.moko.resources.PluralsResource

data class I18nPlurals(
    override val accessibilityKey: String,
    val resource: PluralsResource?,
    val quantity: Int,
    val args: List<Any> = listOf()
) : I18nResource
