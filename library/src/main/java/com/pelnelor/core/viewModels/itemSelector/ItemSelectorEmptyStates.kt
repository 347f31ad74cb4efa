/*
 * Enumerates two empty-state cases: no search results and no substitute products.
 */
package com.pelnelor.core.viewModels.itemSelector

enum class ItemSelectorEmptyStates {
    NO_RESULTS_AFTER_SEARCH, NO_SUBSTITUTE_PRODUCTS
}
