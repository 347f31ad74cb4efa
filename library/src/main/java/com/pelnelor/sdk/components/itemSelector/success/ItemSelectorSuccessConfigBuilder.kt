/*
 * Mutable builder: reassign view as needed, then build copies its current value into a config.
 */
package com.pelnelor.sdk.components.itemSelector.success

class ItemSelectorSuccessConfigBuilder {
    var view: ItemSelectorSuccess = ItemSelectorSuccessImp()

    @PublishedApi
    internal fun build(): ItemSelectorSuccessConfig {
        return ItemSelectorSuccessConfig(view = view)
    }
}
