/*
 * Declares the composable slot that renders a recipe carousel while loading.
 */
package com.pelnelor.sdk.components.recipeCarousel.loader

import androidx.compose.runtime.Composable

interface RecipeCarouselLoader {

    @Composable
    fun Content(
        params : RecipeCarouselLoaderParameters
    )
}
