/*
 * Gathers the five price sections through a Kotlin builder and turns them into one PriceConfig.
 * Each section function runs its lambda on a fresh section builder, builds the result and stores
 * it in the matching var. build() then copies the five vars into a PriceConfig. Sections can be
 * set in any order, and the vars can also be assigned directly.
 */
package com.pelnelor.sdk.components.price

import com.pelnelor.sdk.components.price.empty.EmptyPriceConfig
import com.pelnelor.sdk.components.price.empty.EmptyPriceConfigBuilder
import com.pelnelor.sdk.components.price.footer.FooterPriceConfig
import com.pelnelor.sdk.components.price.footer.FooterPriceConfigBuilder
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfig as LoadingPriceConfig
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfigBuilder as LoadingPriceConfigBuilder
import com.pelnelor.sdk.components.price.productPrice.ProductPriceConfig
import com.pelnelor.sdk.components.price.productPrice.ProductPriceConfigBuilder
import com.pelnelor.sdk.components.price.recipePrice.RecipePriceConfig
import com.pelnelor.sdk.components.price.recipePrice.RecipePriceConfigBuilder
import kotlin.PublishedApi

class PriceConfigBuilder {
    /**
     * A section whose function is never called keeps this default. Calling a section function
     * twice keeps only the last result.
     */
    var productPrice: ProductPriceConfig = ProductPriceConfig()
    /**
     * The remaining sections follow the same rule as productPrice: they keep their default until
     * their function runs, and a later call replaces an earlier one.
     */
    var recipePrice: RecipePriceConfig = RecipePriceConfig()
    var loadingPrice: LoadingPriceConfig = LoadingPriceConfig()
    var emptyPrice: EmptyPriceConfig = EmptyPriceConfig()
    var footerPrice: FooterPriceConfig = FooterPriceConfig()

    /**
     * Each call starts from a new builder, not from the current value, so anything unset in init
     * reverts to that builder's defaults.
     */
    inline fun productPrice(init: ProductPriceConfigBuilder.() -> Unit) {
        productPrice = ProductPriceConfigBuilder().apply(init).build()
    }

    inline fun recipePrice(init: RecipePriceConfigBuilder.() -> Unit) {
        recipePrice = RecipePriceConfigBuilder().apply(init).build()
    }

    /**
     * The loading section uses FooterLoadingPriceConfigBuilder, which is imported under the
     * LoadingPriceConfigBuilder alias.
     */
    inline fun loadingPrice(init: LoadingPriceConfigBuilder.() -> Unit) {
        loadingPrice = LoadingPriceConfigBuilder().apply(init).build()
    }

    inline fun emptyPrice(init: EmptyPriceConfigBuilder.() -> Unit) {
        emptyPrice = EmptyPriceConfigBuilder().apply(init).build()
    }

    inline fun footerPrice(init: FooterPriceConfigBuilder.() -> Unit) {
        footerPrice = FooterPriceConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build() = PriceConfig(
        productPrice = productPrice,
        recipePrice = recipePrice,
        loadingPrice = loadingPrice,
        emptyPrice = emptyPrice,
        footerPrice = footerPrice,
    )
}
