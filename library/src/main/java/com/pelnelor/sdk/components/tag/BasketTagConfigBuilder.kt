/*
 * A DSL builder for BasketTagConfig whose three fields start at the default configs. Each block
 * function makes a fresh sub-builder, applies the caller's block, and stores the built result, so
 * unused states keep their defaults. build copies the current three values into a new config.
 */
package com.pelnelor.sdk.components.tag

import com.pelnelor.sdk.components.tag.empty.BasketTagEmptyConfig
import com.pelnelor.sdk.components.tag.empty.BasketTagEmptyConfigBuilder
import com.pelnelor.sdk.components.tag.loading.BasketTagLoadingConfig
import com.pelnelor.sdk.components.tag.loading.BasketTagLoadingConfigBuilder
import com.pelnelor.sdk.components.tag.success.BasketTagSuccessConfig
import com.pelnelor.sdk.components.tag.success.BasketTagSuccessConfigBuilder

public class BasketTagConfigBuilder() {
    public var success: BasketTagSuccessConfig = BasketTagSuccessConfig()
    /**
     * A second call replaces the earlier result entirely rather than merging settings into it.
     */
    public inline fun success(init: BasketTagSuccessConfigBuilder.() -> Unit) {
        success = BasketTagSuccessConfigBuilder()
            .apply(init)
            .build()
    }

    public var empty: BasketTagEmptyConfig = BasketTagEmptyConfig()
    public inline fun empty(init: BasketTagEmptyConfigBuilder.() -> Unit) {
        empty = BasketTagEmptyConfigBuilder()
            .apply(init)
            .build()
    }

    public var loading: BasketTagLoadingConfig = BasketTagLoadingConfig()
    public inline fun loading(init: BasketTagLoadingConfigBuilder.() -> Unit) {
        loading = BasketTagLoadingConfigBuilder()
            .apply(init)
            .build()
    }

    @PublishedApi
    internal fun build(): BasketTagConfig {
        return BasketTagConfig(
            success = success,
            empty = empty,
            loading = loading,
        )
    }
}
