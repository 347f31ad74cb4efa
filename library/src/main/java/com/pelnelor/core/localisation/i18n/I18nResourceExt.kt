/*
 * Resolves localisation resources. getI18n hands the resource to I18nResolver, and on any thrown
 * failure it returns an I18n whose key and text are both the accessibility key. asStringDesc turns
 * an unresolved string or plural into a moko StringDesc and prefers a customized resource over the
 * stored one. It formats only when arguments are present and rejects an I18n that is already
 * resolved.
 */
package com.pelnelor.core.localisation.i18n

import com.pelnelor.core.localisation.I18nResolver
import com.pelnelor.core.localisation.custom.getCustomized
import dev.icerock.moko.resources.desc.Plural
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format

fun I18nResource.getI18n(): I18n {
    return runCatching { I18nResolver.localize(this) }
        .getOrDefault(I18n(accessibilityKey, accessibilityKey))
}

fun I18nResource.asStringDesc(): StringDesc {
    return when (val resource = this) {
        is I18nPlurals -> {
            // Throws NoResourceThrowable when there is neither a customization nor a stored
            // resource.
            val pluralsResource = resource.getCustomized() ?: resource.resource ?: throw NoResourceThrowable

            when {
                // Without arguments, Plural picks the form from the quantity alone. With
                // arguments, format also substitutes them.
                resource.args.isEmpty() -> StringDesc.Plural(pluralsResource, resource.quantity)
                else -> pluralsResource.format(resource.quantity, resource.args)
            }
        }

        is I18nString -> {
            val stringResource = resource.getCustomized() ?: resource.resource ?: throw NoResourceThrowable

            when {
                resource.args.isEmpty() -> stringResource.desc()
                else -> stringResource.format(resource.args)
            }
        }

        is I18n -> throw IllegalStateException("$this is already resolved.")
    }
}
