/*
 * Composable that loads the parameters' picture with Coil and shows it as a 120dp square thumbnail
 * with rounded corners.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

/**
 * rememberImagePainter keeps the painter across recompositions and loads the picture
 * asynchronously, so the image appears only once the request completes; the loader is read from
 * LocalImageLoader, so whatever loader an enclosing composition provides is the one used.
 */
internal class PictureImage(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) {
    @Composable
    operator fun invoke() {
        // Crop scaling fills the whole square, trimming the longer side of a non-square picture,
        // and clip then rounds the 8dp corners; a null content description marks the image as
        // decorative for accessibility services.
        Image(
            painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(parameters.picture)
                    .build(), imageLoader = LocalImageLoader.current
            ),
            contentDescription = null,
            modifier = Modifier
                .height(120.dp)
                .width(120.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
