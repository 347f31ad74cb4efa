/*
 * Draws a round, tappable heart that shows whether something is liked. The outline heart is always
 * drawn, and a filled heart is stacked on top when liked. A tap only calls the supplied callback;
 * the liked state comes entirely from the caller.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * Holds no state of its own, so the icon changes only when the caller recomposes with a new
 * isCurrentlyLiked after toggleLike runs.
 */
@Composable
fun LikeButton(isCurrentlyLiked: Boolean, toggleLike: () -> Unit) {
    // Keyed on toggleLike, so the same click lambda is kept across recompositions until a
    // different callback is passed.
    Clickable(onClick = remember(toggleLike) { { toggleLike() } }) {
        Surface(shape = CircleShape) {
            // Box stacks its children at TopStart, so both hearts, sharing iconModifier, occupy
            // the same spot.
            Box(
                modifier = Modifier
                    .background(LikeButtonColor.buttonBackgroundColor)
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = LikeButtonImage.favorite),
                    contentDescription = "favorite",
                    modifier = LikeButtonStyle.iconModifier,
                    colorFilter = ColorFilter.tint(LikeButtonColor.iconColor)
                )
                // The filled icon is drawn over the outline when liked
                if (isCurrentlyLiked) {
                    Image(
                        painter = painterResource(id = LikeButtonImage.favoriteFilled),
                        contentDescription = "favorite",
                        modifier = LikeButtonStyle.iconModifier,
                        colorFilter = ColorFilter.tint(LikeButtonColor.iconColor)
                    )
                }
            }
        }
    }
}
