/*
 * Builds a success config; build throws if view was never assigned.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

class LikeButtonSuccessConfigBuilder {
    lateinit var view: LikeButtonSuccess

    @PublishedApi
    internal fun build(): LikeButtonSuccessConfig = LikeButtonSuccessConfig(
        view = view
    )
}
