/*
 * Hooks for swapping in custom string or plural resources. Both return null here, so asStringDesc
 * falls back to each resource's own value.
 */
package com.pelnelor.core.localisation.custom

import com.pelnelor.core.localisation.i18n.I18nResource
import com.pelnelor.core.localisation.i18n.I18nString
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

fun I18nString.getCustomized(): StringResource? = null

fun I18nResource.getCustomized(): PluralsResource? = null
