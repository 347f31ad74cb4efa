/*
 * Describes a string resource and optional format arguments awaiting resolution.
 */
package com.pelnelor.core.localisation.i18n

import dev.icerock.moko.resources.StringResource

data class I18nString(
    override val accessibilityKey: String,
    val resource: StringResource?,
    val args: List<Any> = listOf()
) : I18nResource
