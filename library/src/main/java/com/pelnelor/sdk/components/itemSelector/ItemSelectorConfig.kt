/*
 * Bundles the settings of an item selector into one immutable value that holds a config for each
 * part: header, search, selected item, success, loading and empty page.
 */
package com.pelnelor.sdk.components.itemSelector

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.itemSelector.header.ItemSelectorHeaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig as ItemSelectorLoadingConfig
import com.pelnelor.sdk.components.itemSelector.search.ItemSelectorSearchConfig
import com.pelnelor.sdk.components.itemSelector.selectedItem.ItemSelectorSelectedItemConfig
import com.pelnelor.sdk.components.itemSelector.success.ItemSelectorSuccessConfig

/**
 * Every part except empty has a default instance, so callers set only what they change, for
 * example with copy(search = ...); empty alone is nullable and defaults to null.
 */
data class ItemSelectorConfig(
    val header: ItemSelectorHeaderConfig = ItemSelectorHeaderConfig(),
    val search: ItemSelectorSearchConfig = ItemSelectorSearchConfig(),
    val selectedItem: ItemSelectorSelectedItemConfig = ItemSelectorSelectedItemConfig(),
    val success: ItemSelectorSuccessConfig = ItemSelectorSuccessConfig(),
    val loading: ItemSelectorLoadingConfig = ItemSelectorLoadingConfig(),
    val empty: EmptyPageConfig? = null,
)
