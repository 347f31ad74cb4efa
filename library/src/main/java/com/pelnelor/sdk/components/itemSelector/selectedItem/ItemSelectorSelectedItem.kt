/*
 * Composable contract that renders the item selector's selected item from its parameters.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

import androidx.compose.runtime.Composable

interface ItemSelectorSelectedItem {

    @Composable
    fun Content(parameters: ItemSelectorSelectedItemParameters)
}
