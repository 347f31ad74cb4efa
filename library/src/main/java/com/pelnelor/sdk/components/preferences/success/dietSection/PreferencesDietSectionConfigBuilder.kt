/*
 * Collects a reassignable view choice, then copies it into a read-only
 * PreferencesDietSectionConfig.
 */
package com.pelnelor.sdk.components.preferences.success.dietSection

class PreferencesDietSectionConfigBuilder {
    var view: PreferencesDietSection = PreferencesDietSectionImp()

    @PublishedApi
    internal fun build() =
        PreferencesDietSectionConfig(
            view = view,
        )
}
