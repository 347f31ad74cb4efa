/*
 * Input for one result row: its name and a select callback.
 */
package com.pelnelor.sdk.components.preferences.search.success.resultRow

data class PreferencesSearchResultRowParameters(
    val name: String,
    val select: () -> Unit,
)
