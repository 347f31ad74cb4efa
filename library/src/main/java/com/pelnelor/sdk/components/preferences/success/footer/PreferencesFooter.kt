package com.pelnelor.sdk.components.preferences.success.footer

import androidx.compose.runtime.Composable

/**
 * Composable displayed at the bottom of the preferences page.
 */
interface PreferencesFooter {
    /**
     * Composable, so it can only be called from another composable.
     */
    @Composable
    fun Content(parameters: PreferencesFooterParameters)
}
