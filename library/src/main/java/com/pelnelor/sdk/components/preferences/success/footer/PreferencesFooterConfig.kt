package com.pelnelor.sdk.components.preferences.success.footer

/**
 * Represent a configuration for a PreferencesFooter component
 * @property view the current PreferencesFooter component to use, default value will use the default component from the library
 */
class PreferencesFooterConfig(
    val view: PreferencesFooter = PreferencesFooterImp()
)
