/*
 * Assembles a LikeButtonConfig from success and loading settings supplied through nested builder
 * blocks. Each block builds a fresh sub-config that replaces the stored one, and any part left
 * untouched keeps its default when build copies both into the result.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton

import com.pelnelor.sdk.components.baseComponent.likeButton.loading.LikeButtonLoadingConfig
import com.pelnelor.sdk.components.baseComponent.likeButton.loading.LikeButtonLoadingConfigBuilder
import com.pelnelor.sdk.components.baseComponent.likeButton.success.LikeButtonSuccessConfig
import com.pelnelor.sdk.components.baseComponent.likeButton.success.LikeButtonSuccessConfigBuilder

class LikeButtonConfigBuilder {
    var success: LikeButtonSuccessConfig = LikeButtonSuccessConfig()
    var loading: LikeButtonLoadingConfig = LikeButtonLoadingConfig()

    /**
     * Being public and inline, this can call the sub-builder's internal build only because that
     * function is marked PublishedApi; calling it a second time replaces the earlier result.
     */
    inline fun success(init: LikeButtonSuccessConfigBuilder.() -> Unit) {
        val builder = LikeButtonSuccessConfigBuilder()
        builder.init()
        success = builder.build()
    }

    inline fun loading(init: LikeButtonLoadingConfigBuilder.() -> Unit) {
        val builder = LikeButtonLoadingConfigBuilder()
        builder.init()
        loading = builder.build()
    }

    @PublishedApi
    internal fun build(): LikeButtonConfig = LikeButtonConfig(
        success = success,
        loading = loading
    )
}
