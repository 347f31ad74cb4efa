package com.pelnelor.sdk.components.preferences.search.field

/**
 * Parameters sent to [PreferencesSearchField] composables
 *
 * @property back a callback that is executed on back button click
 * @property onChange a callback that is executed when field value changed
 */
data class PreferencesSearchFieldParameters(
    val back: () -> Unit,
    val onChange: (String) -> Unit,
)
