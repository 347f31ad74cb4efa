/*
 * Shows a recipe picture loaded by Coil from the given source string. The image is cropped to fill
 * the bounds set by the card style.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

internal class RecipeCardImageContent(
	private val recipePicture: String
) : @Composable () -> Unit {
	
	@Composable
	override fun invoke() {
		
		// IMAGE REQUEST
		val request = ImageRequest.Builder(LocalContext.current)
			.data(recipePicture)
			.build()
		
		// PAINTER
		val painter = rememberImagePainter(
			request = request,
			imageLoader = LocalImageLoader.current
		)
		
		// IMAGE
		Image(
			painter = painter,
			contentDescription = null,
			modifier = RecipeCardStyle.image,
			contentScale = ContentScale.Crop
		)
	}
}
