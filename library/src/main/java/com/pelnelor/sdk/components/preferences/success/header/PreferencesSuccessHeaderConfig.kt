/*
 * Holds the header view to use, defaulting to the built-in implementation.
 */
package com.pelnelor.sdk.components.preferences.success.header

class PreferencesSuccessHeaderConfig(
    val view: PreferencesSuccessHeader = PreferencesSuccessHeaderImp(),
)
