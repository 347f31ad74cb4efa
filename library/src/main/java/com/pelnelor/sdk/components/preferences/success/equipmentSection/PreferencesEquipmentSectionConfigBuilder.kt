/*
 * Collects a reassignable view choice, then copies it into a read-only
 * PreferencesEquipmentSectionConfig.
 */
package com.pelnelor.sdk.components.preferences.success.equipmentSection

class PreferencesEquipmentSectionConfigBuilder {
    var view: PreferencesEquipmentSection = PreferencesEquipmentSectionImp()

    @PublishedApi
    internal fun build() =
        PreferencesEquipmentSectionConfig(
            view = view,
        )
}
