/*
 * Inputs for the success view: the items, plus previous and per-item select callbacks.
 */
package com.pelnelor.sdk.components.itemSelector.success

import com.pelnelor.core.model.Item

data class ItemSelectorSuccessParameters(
    val items: List<Item>,
    val previous: () -> Unit,
    val select: (Item) -> Unit
)
