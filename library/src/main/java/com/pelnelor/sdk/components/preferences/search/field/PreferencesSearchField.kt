package com.pelnelor.sdk.components.preferences.search.field

import androidx.compose.runtime.Composable

/**
 * Composable used to show the field to search/filter preference in [MiamComponent.Preferences.Search] component
 */
interface PreferencesSearchField {
    /**
     * The composable used in [MiamComponent.Preferences.Search] to show the
     * field to search/filter preferences
     * @param parameters for [PreferencesSearchField]
     */
    @Composable
    fun Content(parameters: PreferencesSearchFieldParameters)
}
