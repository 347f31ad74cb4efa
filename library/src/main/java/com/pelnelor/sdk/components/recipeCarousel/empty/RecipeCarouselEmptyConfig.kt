/*
 * Holds the empty-state view, defaulting to RecipeCarouselEmptyImp if unset.
 */
package com.pelnelor.sdk.components.recipeCarousel.empty

class RecipeCarouselEmptyConfig internal constructor(
    val view: RecipeCarouselEmpty = RecipeCarouselEmptyImp()
)
