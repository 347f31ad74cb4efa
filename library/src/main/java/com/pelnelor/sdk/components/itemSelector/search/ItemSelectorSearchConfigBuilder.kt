/*
 * Mutable builder: set view, then build() copies it into an ItemSelectorSearchConfig.
 */
package com.pelnelor.sdk.components.itemSelector.search

import kotlin.PublishedApi

class ItemSelectorSearchConfigBuilder {
    var view: ItemSelectorSearch = ItemSelectorSearchImp()

    @PublishedApi
    internal fun build() = ItemSelectorSearchConfig(view)
}
