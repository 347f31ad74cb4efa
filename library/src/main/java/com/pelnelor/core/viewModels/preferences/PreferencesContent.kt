/*
 * Selects which part of the preferences screen is shown: the full list, or the ingredient search.
 */
package com.pelnelor.core.viewModels.preferences

enum class PreferencesContent {
    ALL_PREFRENCES, SEARCH_PREFRERENCES
}
