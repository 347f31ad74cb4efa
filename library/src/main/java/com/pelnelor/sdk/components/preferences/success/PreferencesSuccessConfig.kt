/*
 * Bundles the configs for each part of the preferences success content: the header, the guest,
 * diet, ingredient and equipment sections, the footer and an optional counter. Each section
 * defaults to its own freshly built config, so a caller can override a single part and leave the
 * others alone.
 */
package com.pelnelor.sdk.components.preferences.success

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.preferences.success.dietSection.PreferencesDietSectionConfig
import com.pelnelor.sdk.components.preferences.success.equipmentSection.PreferencesEquipmentSectionConfig
import com.pelnelor.sdk.components.preferences.success.footer.PreferencesFooterConfig
import com.pelnelor.sdk.components.preferences.success.guestSection.PreferencesGuestSectionConfig
import com.pelnelor.sdk.components.preferences.success.header.PreferencesSuccessHeaderConfig
import com.pelnelor.sdk.components.preferences.success.ingredientSection.PreferencesIngredientSectionConfig

/**
 * Only counter is nullable, and it defaults to null, while every other part always holds a config.
 */
class PreferencesSuccessConfig(
    val header: PreferencesSuccessHeaderConfig = PreferencesSuccessHeaderConfig(),
    val guestSection: PreferencesGuestSectionConfig = PreferencesGuestSectionConfig(),
    val dietSection: PreferencesDietSectionConfig = PreferencesDietSectionConfig(),
    val ingredientSection: PreferencesIngredientSectionConfig = PreferencesIngredientSectionConfig(),
    val equipmentSection: PreferencesEquipmentSectionConfig = PreferencesEquipmentSectionConfig(),
    val footer: PreferencesFooterConfig = PreferencesFooterConfig(),
    val counter: CounterConfig? = null,
)
