package com.pelnelor.sdk.components.preferences

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.preferences.search.PreferencesSearchConfig
import com.pelnelor.sdk.components.preferences.success.PreferencesSuccessConfig

/**
 * Classe "PreferencesConfig"
 * Contient :
 *   - Un loader pour la page des préférences lorsqu'elle est en cours de chargement
 *   - Un empty state pour la page des préférences lorsqu'elle est vide
 *   - La configuration de la page des préférences chargée
 *   - La configuration de la recherche des préférences
 */
class PreferencesConfig(
    val loader: LoaderConfig? = null,
    val empty: EmptyPageConfig? = null,
    val success: PreferencesSuccessConfig = PreferencesSuccessConfig(),
    val search: PreferencesSearchConfig = PreferencesSearchConfig(),
)
