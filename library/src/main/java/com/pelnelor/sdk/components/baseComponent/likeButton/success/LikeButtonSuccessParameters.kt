/*
 * Input for the like button: the liked flag, the Surface shape (a circle by default) and the tap
 * callback.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

data class LikeButtonSuccessParameters(
    val isLiked: Boolean,
    val backgroundShape: Shape = CircleShape,
    val likeAction: () -> Unit,
)
