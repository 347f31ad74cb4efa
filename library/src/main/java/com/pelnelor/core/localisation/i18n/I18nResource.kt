/*
 * Sealed parent of I18n, I18nString and I18nPlurals; every implementation exposes an accessibility
 * key.
 */
package com.pelnelor.core.localisation.i18n

sealed interface I18nResource {

    val accessibilityKey: String
}
