/*
 * Groups the success and loading view configurations for the like button, each defaulting to a
 * newly built config.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton

import com.pelnelor.sdk.components.baseComponent.likeButton.loading.LikeButtonLoadingConfig
import com.pelnelor.sdk.components.baseComponent.likeButton.success.LikeButtonSuccessConfig

data class LikeButtonConfig(
    val success: LikeButtonSuccessConfig = LikeButtonSuccessConfig(),
    val loading: LikeButtonLoadingConfig = LikeButtonLoadingConfig()
)
