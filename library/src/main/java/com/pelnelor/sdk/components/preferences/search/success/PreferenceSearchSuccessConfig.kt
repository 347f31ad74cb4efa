/*
 * Holds the search-success settings, namely the result-row config, defaulting to a fresh
 * PreferencesSearchResultRowConfig.
 */
package com.pelnelor.sdk.components.preferences.search.success

import com.pelnelor.sdk.components.preferences.search.success.resultRow.PreferencesSearchResultRowConfig

class PreferenceSearchSuccessConfig(
    val resultRow: PreferencesSearchResultRowConfig = PreferencesSearchResultRowConfig(),
)
