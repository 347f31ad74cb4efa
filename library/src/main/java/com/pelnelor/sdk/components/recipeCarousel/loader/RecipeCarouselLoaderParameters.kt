/*
 * Carries how many placeholder cards the loader draws side by side.
 */
package com.pelnelor.sdk.components.recipeCarousel.loader

class RecipeCarouselLoaderParameters(
    val numberOfRecipe : Int
)
