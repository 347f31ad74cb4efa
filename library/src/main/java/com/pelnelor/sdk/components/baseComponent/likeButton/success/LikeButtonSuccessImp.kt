/*
 * Renders a like toggle as a white, padded box inside a shaped Surface, whose icon cross-fades
 * between two states and whose tap is reported through likeAction. The liked flag comes only from
 * the parameters, and tapping does not flip it here, so the icon changes only after the caller
 * supplies a new isLiked.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

class LikeButtonSuccessImp : LikeButtonSuccess {
    @Composable
    override fun Content(param: LikeButtonSuccessParameters) {
        // Remembered with param.isLiked as key, so a new param value replaces the state
        // shown while this call remains composed.
        val isLiked by remember(param.isLiked) {
            mutableStateOf(param.isLiked)
        }
        Surface(shape = param.backgroundShape) {
            Box(
                modifier = Modifier
                    .background(Colors.white)
                    .padding(8.dp)
                    .clickable {
                        param.likeAction.invoke()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Crossfade(
                    targetState = isLiked,
                    animationSpec = tween(
                        durationMillis = 750,
                    ),
                    label = "Fading 750ms",
                ) {
                    // True shows UnlikeButton and false shows LikeButton, and each change fades
                    // the old icon out over 750ms.
                    if (it) {
                        UnlikeButton()
                    } else {
                        LikeButton()
                    }
                }
            }
        }
    }
}
