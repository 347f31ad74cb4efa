package com.pelnelor.sdk.components.preferences.search.field

import kotlin.PublishedApi

/**
 * A builder to import a [PreferencesSearchFieldConfig] with prebuild configuration
 * for [MiamComponent.Preferences.Search.field]
 *
 * @constructor
 * @property view see [PreferencesSearchField]
 */
class PreferencesSearchFieldConfigBuilder {
    var view: PreferencesSearchField = PreferencesSearchFieldImp()

    /**
     * PublishedApi is required because the public inline field function in
     * PreferencesSearchConfigBuilder calls this internal build.
     */
    @PublishedApi
    internal fun build(): PreferencesSearchFieldConfig = PreferencesSearchFieldConfig(
        view = view,
    )
}
