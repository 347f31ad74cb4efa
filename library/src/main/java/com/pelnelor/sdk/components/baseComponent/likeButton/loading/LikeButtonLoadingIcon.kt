/*
 * Draws the like button's heart icon for the loading state, choosing a filled or outlined drawable
 * from the liked flag.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage

internal val likeButtonLoadingIcon: @Composable (isLiked: Boolean) -> Unit = { currentIsLiked ->
    when (currentIsLiked) {
        true -> {
            // Padding comes after size, so the 2dp start inset is taken from inside the fixed box:
            // of the 20dp width, 18dp is left for the drawable, and the icon still takes up 20dp.
            Image(
                painter = painterResource(id = MiamImage.favoriteFilled),
                contentDescription = "favorite filled",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 2.dp)
            )
        }
        // The not-liked state uses the outline drawable with the same sizing.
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
