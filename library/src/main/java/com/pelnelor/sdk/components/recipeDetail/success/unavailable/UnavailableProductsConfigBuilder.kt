/*
 * Builds an UnavailableProductsConfig through a DSL. Each block replaces its field with a newly
 * built config, so if a block runs twice only the last result is kept. A block that never runs
 * leaves its default in place.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable

import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct.UnavailableProductConfig
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct.UnavailableProductConfigBuilder

class UnavailableProductsConfigBuilder() {

    @PublishedApi
    internal var product = UnavailableProductConfig()

    @PublishedApi
    internal var header = UnavailableProductsHeaderConfig()

    inline fun product(init: UnavailableProductConfigBuilder.() -> Unit) {
        product = UnavailableProductConfigBuilder().apply(init).build()
    }

    inline fun header(init: UnavailableProductsHeaderConfigBuilder.() -> Unit) {
        header = UnavailableProductsHeaderConfigBuilder().apply(init).build()
    }

    /**
     * Reads both fields at call time, so it must be called after every DSL block has run.
     */
    @PublishedApi
    internal fun build(): UnavailableProductsConfig {
        return UnavailableProductsConfig(
            header = header,
            product = product
        )
    }
}
