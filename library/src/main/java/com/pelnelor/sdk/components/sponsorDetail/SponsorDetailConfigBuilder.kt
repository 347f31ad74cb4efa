/*
 * Gathers the sponsor detail screen's loading, empty and success settings through DSL-style
 * lambdas, then copies them into a SponsorDetailConfig. Each lambda runs on a new nested builder
 * and replaces the matching field with that builder's result. build reads whatever the fields hold
 * at that moment, so a later call overwrites an earlier one. Loading and empty stay null unless
 * set, while success starts from a default instance.
 */
package com.pelnelor.sdk.components.sponsorDetail

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.sponsorDetail.success.SponsorDetailSuccessConfig
import com.pelnelor.sdk.components.sponsorDetail.success.SponsorDetailSuccessConfigBuilder

public class SponsorDetailConfigBuilder {
    public var loading: LoaderConfig? = null

    public var empty: EmptyPageConfig? = null

    public var success: SponsorDetailSuccessConfig = SponsorDetailSuccessConfig()

    /**
     * Calling this again replaces the earlier loader config rather than merging with it.
     */
    public inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        loading = LoaderConfigBuilder().apply(init).build()
    }

    public inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        empty = EmptyPageConfigBuilder().apply(init).build()
    }

    public inline fun success(init: SponsorDetailSuccessConfigBuilder.() -> Unit) {
        success = SponsorDetailSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): SponsorDetailConfig =
        SponsorDetailConfig(
            loading = loading,
            empty = empty,
            success = success,
        )
}
