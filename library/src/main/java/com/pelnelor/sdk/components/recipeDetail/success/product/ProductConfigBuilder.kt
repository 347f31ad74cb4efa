/*
 * Builds a ProductConfig through a DSL: each of the four parts can be assigned directly or set by
 * a block that configures a fresh sub-builder and stores that builder's result. Calls may come in
 * any order. build copies whatever the four properties hold at that moment into a new
 * ProductConfig.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.baseComponent.counter.CounterConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.product.ignore.ProductIgnoreConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.ignore.ProductIgnoreConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.product.loading.ProductLoadingConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.loading.ProductLoadingConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.product.success.ProductSuccessConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.success.ProductSuccessConfigBuilder

class ProductConfigBuilder {

    var success: ProductSuccessConfig = ProductSuccessConfig()
    var loading: ProductLoadingConfig = ProductLoadingConfig()
    var ignore: ProductIgnoreConfig = ProductIgnoreConfig()
    /**
     * Stays null unless the counter block runs or a value is assigned; otherwise build passes null
     * to ProductConfig.
     */
    var counter: CounterConfig? = null

    inline fun success(
        init: ProductSuccessConfigBuilder.() -> Unit
    ) {
        // Starting from a new builder on each call drops, rather than merges, an earlier success
        // block's settings: two success calls keep only the second.
        val builder = ProductSuccessConfigBuilder()
        init(builder)
        success = builder.build()
    }

    inline fun loading(
        init: ProductLoadingConfigBuilder.() -> Unit
    ) {
        val builder = ProductLoadingConfigBuilder()
        init(builder)
        loading = builder.build()
    }

    inline fun ignore(
        init: ProductIgnoreConfigBuilder.() -> Unit
    ) {
        val builder = ProductIgnoreConfigBuilder()
        init(builder)
        ignore = builder.build()
    }

    inline fun counter(
        init: CounterConfigBuilder.() -> Unit
    ) {
        val builder = CounterConfigBuilder()
        init(builder)
        counter = builder.build()
    }

    /**
     * PublishedApi lets public inline functions, whose bodies are copied into callers, call this
     * otherwise internal function.
     */
    @PublishedApi
    internal fun build(): ProductConfig {
        return ProductConfig(
            success = success,
            loading = loading,
            ignore = ignore,
            counter = counter
        )
    }

}
