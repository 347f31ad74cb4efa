/*
 * Composable contract that renders the item selector's search area from its parameters.
 */
package com.pelnelor.sdk.components.itemSelector.search

import androidx.compose.runtime.Composable

interface ItemSelectorSearch {

    @Composable
    fun Content(parameters: ItemSelectorSearchParameters)
}
