/*
 * Declares a replaceable composable view that draws one section from
 * PreferencesEquipmentSectionParameters.
 */
package com.pelnelor.sdk.components.preferences.success.equipmentSection

import androidx.compose.runtime.Composable

interface PreferencesEquipmentSection {
    @Composable
    fun Content(parameters: PreferencesEquipmentSectionParameters)
}
