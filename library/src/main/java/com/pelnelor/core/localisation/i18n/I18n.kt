/*
 * An already localised text paired with its accessibility key, plus factories that wrap a string
 * or plural resource and resolve it right away through getI18n.
 */
package com.pelnelor.core.localisation.i18n

import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

data class I18n(
    override val accessibilityKey: String,
    val localised: String
) : I18nResource {
    companion object {
        fun empty() = I18n("", "")

        /**
         * The vararg arguments become a list. If resolution throws, the result uses the
         * accessibility key as its text.
         */
        fun string(
            accessibilityKey: String,
            res: StringResource?,
            vararg args: Any
        ): I18n = I18nString(accessibilityKey, res, args.toList()).getI18n()

        /**
         * The quantity selects the plural form. Any arguments are passed on as a list for
         * formatting.
         */
        fun plural(
            accessibilityKey: String,
            res: PluralsResource?,
            quantity: Int,
            vararg args: Any
        ): I18n = I18nPlurals(accessibilityKey, res, quantity, args.toList()).getI18n()
    }
}
