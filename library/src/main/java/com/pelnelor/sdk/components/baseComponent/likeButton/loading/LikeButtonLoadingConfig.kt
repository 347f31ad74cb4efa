/*
 * Holds the loading view, defaulting to a new LikeButtonLoadingImp when none is given.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.loading

data class LikeButtonLoadingConfig(
    val view: LikeButtonLoading = LikeButtonLoadingImp()
)
