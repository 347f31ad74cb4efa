/*
 * Holds the chosen selected-item view, which defaults to a new ItemSelectorSelectedItemImp.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

data class ItemSelectorSelectedItemConfig(
    val view: ItemSelectorSelectedItem = ItemSelectorSelectedItemImp()
)
