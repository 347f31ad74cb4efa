/*
 * Callbacks a search view receives to close, update query text and apply.
 */
package com.pelnelor.sdk.components.catalog.success.search

data class CatalogSuccessSearchParameters(
    val onClose: () -> Unit,
    val updateSearch: (String) -> Unit,
    val onApply: () -> Unit
)
