/*
 * Holds the header view, defaulting to ItemSelectorHeaderImp when none is given.
 */
package com.pelnelor.sdk.components.itemSelector.header

data class ItemSelectorHeaderConfig(val view: ItemSelectorHeader = ItemSelectorHeaderImp())
