/*
 * Wraps the row view, which defaults to PreferencesSearchResultRowImp when none is passed.
 */
package com.pelnelor.sdk.components.preferences.search.success.resultRow

class PreferencesSearchResultRowConfig(
    val view: PreferencesSearchResultRow = PreferencesSearchResultRowImp(),
)
