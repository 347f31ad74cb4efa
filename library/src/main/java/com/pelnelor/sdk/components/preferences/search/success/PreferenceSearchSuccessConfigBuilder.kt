/*
 * DSL builder for PreferenceSearchSuccessConfig: set resultRow directly or through the resultRow
 * block, and build() wraps the current value in a new config.
 */
package com.pelnelor.sdk.components.preferences.search.success

import com.pelnelor.sdk.components.preferences.search.success.resultRow.PreferencesSearchResultRowConfig
import com.pelnelor.sdk.components.preferences.search.success.resultRow.PreferencesSearchResultRowConfigBuilder

class PreferenceSearchSuccessConfigBuilder {
    var resultRow: PreferencesSearchResultRowConfig = PreferencesSearchResultRowConfig()

    /**
     * Starts from a fresh builder each call, so a second call replaces the first rather than
     * merging with it.
     */
    inline fun resultRow(init: PreferencesSearchResultRowConfigBuilder.() -> Unit) {
        val builder = PreferencesSearchResultRowConfigBuilder()
        builder.init()
        resultRow = builder.build()
    }

    @PublishedApi
    internal fun build() = PreferenceSearchSuccessConfig(
        resultRow = resultRow,
    )
}
