/*
 * Shows a recipe's picture, which Coil loads from recipePicture, inside the card's image area.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter

internal class RecipeCardImageContent(private val recipePicture: String) {
    @Composable
    operator fun invoke() {
        // Uses the loader supplied through the composition instead of building one for each card.
        val imageLoader = LocalImageLoader.current
        val painter = rememberImagePainter(
            data = recipePicture,
            imageLoader = imageLoader,
            builder = { }
        )
        // Crop fills the bounds and trims any overflow instead of leaving empty bands.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = RecipeCardStyle.image,
            contentScale = ContentScale.Crop,
        )
    }
}
