/*
 * Holds the loading view, defaulting to RecipeCarouselLoaderImp if unset.
 */
package com.pelnelor.sdk.components.recipeCarousel.loader

class RecipeCarouselLoaderConfig internal constructor(
    val view: RecipeCarouselLoader = RecipeCarouselLoaderImp()
)
