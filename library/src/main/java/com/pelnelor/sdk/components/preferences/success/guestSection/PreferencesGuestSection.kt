package com.pelnelor.sdk.components.preferences.success.guestSection

import androidx.compose.runtime.Composable

/**
 * An interface defining how a guest selection should be displayed and used
 * within the preferences section
 */
interface PreferencesGuestSection {

    /**
     * The base content displayed for the preferences section
     * @param params information's provided to properly display the a guest selection section
     */
    @Composable
    fun Content(
        params: PreferencesGuestSectionParameters,
    )

}
