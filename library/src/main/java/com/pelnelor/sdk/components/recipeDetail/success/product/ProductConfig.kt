/*
 * Gathers success, loading and ignore sub-configs, each defaulting to a fresh instance, and an
 * optional counter config that stays null unless supplied; the internal constructor means code
 * outside the module obtains it through ProductConfigBuilder.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.ignore.ProductIgnoreConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.loading.ProductLoadingConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.success.ProductSuccessConfig

class ProductConfig internal constructor(
    val success: ProductSuccessConfig = ProductSuccessConfig(),
    val loading: ProductLoadingConfig = ProductLoadingConfig(),
    val ignore: ProductIgnoreConfig = ProductIgnoreConfig(),
    val counter: CounterConfig? = null
)
