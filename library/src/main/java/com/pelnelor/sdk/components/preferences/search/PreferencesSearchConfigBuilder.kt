package com.pelnelor.sdk.components.preferences.search

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.preferences.search.field.PreferencesSearchFieldConfig
import com.pelnelor.sdk.components.preferences.search.field.PreferencesSearchFieldConfigBuilder
import com.pelnelor.sdk.components.preferences.search.success.PreferenceSearchSuccessConfig
import com.pelnelor.sdk.components.preferences.search.success.PreferenceSearchSuccessConfigBuilder
import kotlin.PublishedApi

/**
 * A builder to import a [PreferencesSearchConfig] with prebuild configuration
 * for the [MiamComponent.Preferences.Search]
 *
 * @property field see [PreferencesSearchFieldConfig]
 * @property loading see [LoaderConfig]
 * @property empty see [EmptyPageConfig]
 * @property success see [PreferenceSearchSuccessConfig]
 * @constructor
 */
class PreferencesSearchConfigBuilder {
    /**
     * Defaults mirror those of PreferencesSearchConfig, so build() with no call gives the same
     * result as PreferencesSearchConfig(); loading and empty stay null unless set.
     */
    var field: PreferencesSearchFieldConfig = PreferencesSearchFieldConfig()
    var loading: LoaderConfig? = null
    var empty: EmptyPageConfig? = null
    var success: PreferenceSearchSuccessConfig = PreferenceSearchSuccessConfig()

    /**
     * A function that allows user to rebuild [field]
     *
     * @param init a [PreferencesSearchFieldConfigBuilder] initializer
     */
    inline fun field(
        init: PreferencesSearchFieldConfigBuilder.() -> Unit
    ) {
        // Each call starts from a fresh builder, so calling field twice replaces the first result
        // instead of merging it. The field is assigned only after init returns, so an init that
        // throws leaves it unchanged.
        val sFieldBuilder = PreferencesSearchFieldConfigBuilder()
        sFieldBuilder.init()
        field = sFieldBuilder.build()
    }

    /**
     * A function that allows user to rebuild [loading]
     *
     * @param init a [LoaderConfigBuilder] initializer
     */
    inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        // Even an empty init block makes loading non-null, built from the LoaderConfigBuilder
        // defaults.
        val sLoadingBuilder = LoaderConfigBuilder()
        sLoadingBuilder.init()
        loading = sLoadingBuilder.build()
    }

    /**
     * A function that allows user to rebuild [empty]
     *
     * @param init a [EmptyPageConfigBuilder] initializer
     */
    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        val sEmptyBuilder = EmptyPageConfigBuilder()
        sEmptyBuilder.init()
        empty = sEmptyBuilder.build()
    }

    /**
     * A function that allows user to rebuild [success]
     *
     * @param init a [PreferenceSearchSuccessConfigBuilder] initializer
     */
    inline fun success(
        init: PreferenceSearchSuccessConfigBuilder.() -> Unit
    ) {
        val sSuccessBuilder = PreferenceSearchSuccessConfigBuilder()
        sSuccessBuilder.init()
        success = sSuccessBuilder.build()
    }

    /**
     * PublishedApi lets public inline functions call this internal build; without it they would
     * not compile.
     */
    @PublishedApi
    internal fun build(): PreferencesSearchConfig = PreferencesSearchConfig(
        field = field,
        loading = loading,
        empty = empty,
        success = success,
    )
}
