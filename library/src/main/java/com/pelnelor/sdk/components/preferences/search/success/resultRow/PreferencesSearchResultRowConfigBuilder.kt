/*
 * Mutable counterpart of the row config, with build() marked @PublishedApi so that parent
 * builders' inline blocks can call it.
 */
package com.pelnelor.sdk.components.preferences.search.success.resultRow

class PreferencesSearchResultRowConfigBuilder {
    var view: PreferencesSearchResultRow = PreferencesSearchResultRowImp()

    @PublishedApi
    internal fun build() = PreferencesSearchResultRowConfig(
        view = view,
    )
}
