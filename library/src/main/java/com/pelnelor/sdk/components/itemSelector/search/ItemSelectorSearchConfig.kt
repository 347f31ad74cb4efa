/*
 * Holds the chosen search view, which defaults to a new ItemSelectorSearchImp.
 */
package com.pelnelor.sdk.components.itemSelector.search

data class ItemSelectorSearchConfig(
    val view: ItemSelectorSearch = ItemSelectorSearchImp()
)
