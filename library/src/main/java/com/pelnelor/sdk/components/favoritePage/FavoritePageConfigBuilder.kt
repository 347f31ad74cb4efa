/*
 * Collects favorite-page settings through a DSL. Each nested block configures a fresh sub-builder,
 * and that builder's result replaces the stored field. build then passes the three fields into a
 * FavoritePageConfig.
 */
package com.pelnelor.sdk.components.favoritePage

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderConfig
import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import kotlin.PublishedApi

class FavoritePageConfigBuilder {

    /**
     * Stays null until empty { } runs; running the block again replaces the earlier config rather
     * than merging with it.
     */
    var empty: EmptyPageConfig? = null
    var lazyListLoader: LazyListLoaderConfig = LazyListLoaderConfig()
    var loading: LoaderConfig? = null


    inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        val builder = LoaderConfigBuilder()
        builder.init()
        loading = builder.build()
    }

    inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        val builder = EmptyPageConfigBuilder()
        builder.init()
        empty = builder.build()
    }

    inline fun lazyListLoader(init: LazyListLoaderConfigBuilder.() -> Unit) {
        val builder = LazyListLoaderConfigBuilder()
        builder.init()
        lazyListLoader = builder.build()
    }


    /**
     * PublishedApi lets public inline functions reference this internal function. Reassigning
     * builder fields after build does not change the returned config.
     */
    @PublishedApi
    internal fun build(): FavoritePageConfig = FavoritePageConfig(
        empty = empty,
        lazyListLoader = lazyListLoader,
        loading = loading,
    )

}
