package com.pelnelor.sdk.components.preferences.search.field

/**
 * Configurations of parts and elements that'll be inside
 * [MiamComponent.Preferences.Search]
 * @param view the composable used to show the field to search/filter
 * preference inside [MiamComponent.Preferences.Search]
 * @constructor
 */
class PreferencesSearchFieldConfig(
    val view: PreferencesSearchField = PreferencesSearchFieldImp()
)
