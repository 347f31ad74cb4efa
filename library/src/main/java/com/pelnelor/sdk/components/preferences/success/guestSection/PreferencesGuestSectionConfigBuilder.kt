package com.pelnelor.sdk.components.preferences.success.guestSection

/**
 * The builder to configure the PreferencesGuestSection
 * @constructor Create empty PreferencesGuestSectionConfigBuilder
 */
class PreferencesGuestSectionConfigBuilder {
    /**
     * Defaults to PreferencesGuestSectionImp; assign another implementation before build() is
     * called.
     */
    var view: PreferencesGuestSection = PreferencesGuestSectionImp()

    /**
    * Used to create a PreferencesGuestSectionConfig
    */
    @PublishedApi
    internal fun build() = PreferencesGuestSectionConfig(view)
}
