/*
 * Builds a loading config; build throws if view was never assigned.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.loading

class LikeButtonLoadingConfigBuilder {
    lateinit var view: LikeButtonLoading

    @PublishedApi
    internal fun build(): LikeButtonLoadingConfig = LikeButtonLoadingConfig(
        view = view
    )
}
