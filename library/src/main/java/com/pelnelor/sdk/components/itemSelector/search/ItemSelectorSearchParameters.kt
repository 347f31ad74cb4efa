/*
 * Inputs for a search view: the ingredient's name, quantity and unit, plus onChanges, which
 * receives the filter text.
 */
package com.pelnelor.sdk.components.itemSelector.search

data class ItemSelectorSearchParameters(
    val ingredientName: String,
    val ingredientQuantity: Int,
    val ingredientUnit: String,
    val onChanges: (filterContent: String) -> Unit
)
