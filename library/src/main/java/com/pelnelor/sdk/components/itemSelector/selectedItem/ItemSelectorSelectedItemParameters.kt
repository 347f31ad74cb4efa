/*
 * Inputs for a selected-item view: the one Item it displays.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

import com.pelnelor.core.model.Item

data class ItemSelectorSelectedItemParameters(
    val selectedItem: Item
)
