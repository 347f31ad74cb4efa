/*
 * Declares a replaceable composable view that draws one section from
 * PreferencesDietSectionParameters.
 */
package com.pelnelor.sdk.components.preferences.success.dietSection

import androidx.compose.runtime.Composable

interface PreferencesDietSection {
    @Composable
    fun Content(parameters: PreferencesDietSectionParameters)
}
