package com.pelnelor.sdk.components.preferences.success.guestSection

/**
 * Object to configure which PreferencesGuestSection implementation to use.
 * PreferencesGuestSectionConfigBuilder can be used to create it
 * @property view the PreferencesGuestSection implementation to use
 * @constructor Create a new instance of PreferencesGuestSectionConfig
 */
class PreferencesGuestSectionConfig(
    val view: PreferencesGuestSection = PreferencesGuestSectionImp()
)
