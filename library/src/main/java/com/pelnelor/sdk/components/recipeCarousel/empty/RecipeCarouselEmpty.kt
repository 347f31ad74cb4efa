/*
 * Declares the composable slot that renders an empty recipe carousel.
 */
package com.pelnelor.sdk.components.recipeCarousel.empty

import androidx.compose.runtime.Composable

interface RecipeCarouselEmpty {

    @Composable
    fun Content(
        params : RecipeCarouselEmptyParameters
    )
}
