/*
 * Enumerates the five catalog content modes, from word search to favorites.
 */
package com.pelnelor.core.viewModels.catalog

enum class CatalogContent {
    WORD_SEARCH, FILTER_SEARCH, CATEGORIES_LIST, CATEGORY, FAVORITE
}
