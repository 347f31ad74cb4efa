/*
 * Draws the like button's heart icon for the success state: filled when liked, outlined otherwise.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage

internal val likeButtonSuccessIcon: @Composable (isLiked: Boolean) -> Unit = { currentIsLiked ->
    when (currentIsLiked) {
        true -> {
            // Because padding follows size, the 2dp start inset comes out of the 20dp box: the
            // drawable gets 18dp of width while the icon still takes up 20dp.
            Image(
                painter = painterResource(id = MiamImage.favoriteFilled),
                contentDescription = "favorite filled",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 2.dp)
            )
        }
        // The unliked state shows the outline drawable, sized exactly like the filled one.
        false -> {
            Image(
                painter = painterResource(id = MiamImage.favorite),
                contentDescription = "favorite unfilled",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 2.dp)
            )
        }
    }
}
