/*
 * Holds the close callback handed to the preferences success header.
 */
package com.pelnelor.sdk.components.preferences.success.header

data class PreferencesSuccessHeaderParameters(
    val close: () -> Unit
)
