/*
 * Collects item selector settings through a Kotlin DSL. Each section function runs a caller's
 * lambda on that section's builder and stores the built config in a mutable field, and build()
 * assembles the six fields into one immutable ItemSelectorConfig. Fields can also be assigned
 * directly, and the last write to a field wins, so the order of calls matters. build() reads the
 * current values when it is called, so later changes to the builder do not alter a config that was
 * already built.
 */
package com.pelnelor.sdk.components.itemSelector

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.itemSelector.header.ItemSelectorHeaderConfig
import com.pelnelor.sdk.components.itemSelector.header.ItemSelectorHeaderConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig as ItemSelectorLoadingConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder as ItemSelectorLoadingConfigBuilder
import com.pelnelor.sdk.components.itemSelector.search.ItemSelectorSearchConfig
import com.pelnelor.sdk.components.itemSelector.search.ItemSelectorSearchConfigBuilder
import com.pelnelor.sdk.components.itemSelector.selectedItem.ItemSelectorSelectedItemConfig
import com.pelnelor.sdk.components.itemSelector.selectedItem.ItemSelectorSelectedItemConfigBuilder
import com.pelnelor.sdk.components.itemSelector.success.ItemSelectorSuccessConfig
import com.pelnelor.sdk.components.itemSelector.success.ItemSelectorSuccessConfigBuilder

import kotlin.PublishedApi

/**
 * Starts every section at the same defaults as ItemSelectorConfig, so an untouched builder builds
 * a config equal to ItemSelectorConfig().
 */
class ItemSelectorConfigBuilder {
    var success: ItemSelectorSuccessConfig = ItemSelectorSuccessConfig()
    var loading: ItemSelectorLoadingConfig = ItemSelectorLoadingConfig()
    /**
     * Stays null until empty { } runs or a caller assigns it. The section functions can set it but
     * never clear it, so going back to no empty page means assigning null directly.
     */
    var empty: EmptyPageConfig? = null
    var header: ItemSelectorHeaderConfig = ItemSelectorHeaderConfig()
    var search: ItemSelectorSearchConfig = ItemSelectorSearchConfig()
    var selectedItem: ItemSelectorSelectedItemConfig = ItemSelectorSelectedItemConfig()

    /**
     * Each section function starts from a fresh builder rather than the current value, so a second
     * call replaces earlier settings instead of merging with them.
     */
    inline fun success(init: ItemSelectorSuccessConfigBuilder.() -> Unit) {
        // apply runs the caller's lambda with the new builder as receiver and returns that
        // builder, so build() sees every setting the lambda made.
        success = ItemSelectorSuccessConfigBuilder().apply(init).build()
    }

    inline fun loading(init: ItemSelectorLoadingConfigBuilder.() -> Unit) {
        loading = ItemSelectorLoadingConfigBuilder().apply(init).build()
    }

    inline fun header(init: ItemSelectorHeaderConfigBuilder.() -> Unit) {
        header = ItemSelectorHeaderConfigBuilder().apply(init).build()
    }

    inline fun search(init: ItemSelectorSearchConfigBuilder.() -> Unit) {
        search = ItemSelectorSearchConfigBuilder().apply(init).build()
    }

    inline fun selectedItem(init: ItemSelectorSelectedItemConfigBuilder.() -> Unit) {
        selectedItem = ItemSelectorSelectedItemConfigBuilder().apply(init).build()
    }

    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        empty = EmptyPageConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): ItemSelectorConfig {
        // Arguments are positional and follow the constructor's order, not the field order above.
        return ItemSelectorConfig(
            header,
            search,
            selectedItem,
            success,
            loading,
            empty
        )
    }
}
