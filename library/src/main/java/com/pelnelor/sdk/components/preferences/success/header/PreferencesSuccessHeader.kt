/*
 * A swappable composable contract that draws the header from parameters.
 */
package com.pelnelor.sdk.components.preferences.success.header

import androidx.compose.runtime.Composable

interface PreferencesSuccessHeader {
    @Composable
    fun Content(params: PreferencesSuccessHeaderParameters)
}
