/*
 * Builds an OftenDeletedProductsConfig through a DSL: each inline block runs on a fresh
 * sub-builder, and that sub-builder's result replaces the matching field.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted

import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct.OftenDeletedProductConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct.OftenDeletedProductConfigBuilder

class OftenDeletedProductsConfigBuilder {
    var product: OftenDeletedProductConfig = OftenDeletedProductConfig()
    var header: UnavailableProductsHeaderConfig = UnavailableProductsHeaderConfig()

    /**
     * Each call starts from a new builder, not from the current product value, so a second product
     * block discards the first one's settings rather than merging with them.
     */
    inline fun product(init: OftenDeletedProductConfigBuilder.() -> Unit) {
        val builder = OftenDeletedProductConfigBuilder()
        builder.init()
        product = builder.build()
    }

    /**
     * Follows the same replace-not-merge rule as product, so only the last header block counts.
     */
    inline fun header(init: UnavailableProductsHeaderConfigBuilder.() -> Unit) {
        val builder = UnavailableProductsHeaderConfigBuilder()
        builder.init()
        header = builder.build()
    }

    /**
     * PublishedApi lets public inline DSL functions call this internal method, the way product and
     * header here call build on their sub-builders.
     */
    @PublishedApi
    internal fun build(): OftenDeletedProductsConfig = OftenDeletedProductsConfig(
        header,
        product,
    )
}
