/*
 * Holds the success-state view, falling back to ItemSelectorSuccessImp when none is given.
 */
package com.pelnelor.sdk.components.itemSelector.success

data class ItemSelectorSuccessConfig(
    val view: ItemSelectorSuccess = ItemSelectorSuccessImp()
)
