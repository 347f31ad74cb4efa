/*
 * Enumerates four named modes, DEFAULT, FILTER, SEARCH and PREFERENCES, with no attached data.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalogHeader

enum class HeaderState {
    DEFAULT,
    FILTER,
    SEARCH,
    PREFERENCES
}
