/*
 * Holds the success view, defaulting to a new LikeButtonSuccessImp when none is given.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

data class LikeButtonSuccessConfig(
    val view: LikeButtonSuccess = LikeButtonSuccessImp()
)
