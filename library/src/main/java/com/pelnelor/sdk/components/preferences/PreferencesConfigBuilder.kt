package com.pelnelor.sdk.components.preferences

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.preferences.search.PreferencesSearchConfig
import com.pelnelor.sdk.components.preferences.search.PreferencesSearchConfigBuilder
import com.pelnelor.sdk.components.preferences.success.PreferencesSuccessConfig
import com.pelnelor.sdk.components.preferences.success.PreferencesSuccessConfigBuilder

/**
 * Classe "PreferencesConfigBuilder"
 * Class qui permet de configurer la page des préférences
 * Contient :
 *   - Un loader pour la page des préférences lorsqu'elle est en cours de chargement
 *   - Un empty state pour la page des préférences lorsqu'elle est vide
 *   - La configuration de la page des préférences chargée
 *   - La configuration de la recherche des préférences
 */
class PreferencesConfigBuilder {
    /**
     * Null leaves the loader to the shared default view at display time.
     */
    var loader: LoaderConfig? = null
    /**
     * Null makes the empty state fall back to the shared default view.
     */
    var empty: EmptyPageConfig? = null
    var success: PreferencesSuccessConfig = PreferencesSuccessConfig()
    var search: PreferencesSearchConfig = PreferencesSearchConfig()

    /**
     * Each call starts from a fresh builder, so a second call replaces the earlier loader instead
     * of merging with it.
     */
    inline fun loader(init: LoaderConfigBuilder.() -> Unit) {
        val loaderConfigBuilder = LoaderConfigBuilder()
        with(loaderConfigBuilder, init)
        loader = loaderConfigBuilder.build()
    }

    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        val emptyConfigBuilder = EmptyPageConfigBuilder()
        with(emptyConfigBuilder, init)
        empty = emptyConfigBuilder.build()
    }

    /**
     * Assigning success directly and calling success() both overwrite; whichever runs last wins.
     */
    inline fun success(init: PreferencesSuccessConfigBuilder.() -> Unit) {
        val successConfigBuilder = PreferencesSuccessConfigBuilder()
        with(successConfigBuilder, init)
        success = successConfigBuilder.build()
    }

    inline fun search(init: PreferencesSearchConfigBuilder.() -> Unit) {
        val searchConfigBuilder = PreferencesSearchConfigBuilder()
        with(searchConfigBuilder, init)
        search = searchConfigBuilder.build()
    }
    /**
     * Takes the current fields; later reassignments here do not change a config already built.
     */
    @PublishedApi
    internal fun build() = PreferencesConfig(loader, empty, success, search)
}
