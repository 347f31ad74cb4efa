package com.pelnelor.sdk.components.preferences.search

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.preferences.search.field.PreferencesSearchFieldConfig
import com.pelnelor.sdk.components.preferences.search.success.PreferenceSearchSuccessConfig

/**
 * Configurations of parts and elements that'll be inside
 * [MiamComponent.Preferences.Search]
 * @param field parts that contains the field to search/filter preferences,
 * see [PreferencesSearchFieldConfig]
 * @param loading the default loader of the component, see [LoaderConfig]
 * @param empty the default [EmptyPageConfig] of the component
 * @param success the default [PreferenceSearchSuccessConfig] of the component
 * @constructor
 */
class PreferencesSearchConfig(
    val field: PreferencesSearchFieldConfig = PreferencesSearchFieldConfig(),
    val loading: LoaderConfig? = null,
    val empty: EmptyPageConfig? = null,
    val success: PreferenceSearchSuccessConfig = PreferenceSearchSuccessConfig(),
)
