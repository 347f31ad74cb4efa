/*
 * Mutable holder whose view, ItemSelectorHeaderImp by default, build copies into a config.
 */
package com.pelnelor.sdk.components.itemSelector.header

class ItemSelectorHeaderConfigBuilder {
    var view: ItemSelectorHeader = ItemSelectorHeaderImp()

    @PublishedApi
    internal fun build() = ItemSelectorHeaderConfig(view)
}
