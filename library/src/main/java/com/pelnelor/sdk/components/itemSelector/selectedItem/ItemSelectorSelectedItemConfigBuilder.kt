/*
 * Mutable builder: set view, then build() copies it into an ItemSelectorSelectedItemConfig.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

import kotlin.PublishedApi

class ItemSelectorSelectedItemConfigBuilder {
    var view: ItemSelectorSelectedItem = ItemSelectorSelectedItemImp()

    /**
     * PublishedApi lets public inline functions call this internal build.
     */
    @PublishedApi
    internal fun build() = ItemSelectorSelectedItemConfig(view)
}
