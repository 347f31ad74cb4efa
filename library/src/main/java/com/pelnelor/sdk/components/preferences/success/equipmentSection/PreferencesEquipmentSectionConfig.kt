/*
 * Holds the equipment section view to render, defaulting to PreferencesEquipmentSectionImp.
 */
package com.pelnelor.sdk.components.preferences.success.equipmentSection

class PreferencesEquipmentSectionConfig(
    val view: PreferencesEquipmentSection = PreferencesEquipmentSectionImp(),
)
