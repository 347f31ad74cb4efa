/*
 * Builds a FooterPriceConfig through a Kotlin DSL: each state function runs its lambda on a fresh
 * sub-builder and stores that builder's build() result, then build() packs the three current
 * fields. Unset states keep the same defaults FooterPriceConfig uses.
 */
package com.pelnelor.sdk.components.price.footer

import com.pelnelor.sdk.components.price.footer.empty.FooterEmptyPriceConfig
import com.pelnelor.sdk.components.price.footer.empty.FooterEmptyPriceConfigBuilder
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfig
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfigBuilder
import com.pelnelor.sdk.components.price.footer.success.FooterPriceSuccessConfig
import com.pelnelor.sdk.components.price.footer.success.FooterPriceSuccessConfigBuilder

class FooterPriceConfigBuilder {
    var loading: FooterLoadingPriceConfig = FooterLoadingPriceConfig()
    var success: FooterPriceSuccessConfig = FooterPriceSuccessConfig()
    var empty: FooterEmptyPriceConfig = FooterEmptyPriceConfig()

    /**
     * Each call starts a new sub-builder, so a second call replaces the first result rather than
     * merging with it.
     */
    inline fun loading(init: FooterLoadingPriceConfigBuilder.() -> Unit) {
        loading = FooterLoadingPriceConfigBuilder().apply(init).build()
    }

    inline fun success(init: FooterPriceSuccessConfigBuilder.() -> Unit) {
        success = FooterPriceSuccessConfigBuilder().apply(init).build()
    }

    inline fun empty(init: FooterEmptyPriceConfigBuilder.() -> Unit) {
        empty = FooterEmptyPriceConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build() = FooterPriceConfig(loading, success, empty)
}
