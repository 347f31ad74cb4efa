/*
 * Holds the carousel's empty and loader settings, and each one defaults to a fresh config when it
 * is not given.
 */
package com.pelnelor.sdk.components.recipeCarousel

import com.pelnelor.sdk.components.recipeCarousel.empty.RecipeCarouselEmptyConfig
import com.pelnelor.sdk.components.recipeCarousel.loader.RecipeCarouselLoaderConfig

class RecipeCarouselConfig(
    val empty: RecipeCarouselEmptyConfig = RecipeCarouselEmptyConfig(),
    val loader: RecipeCarouselLoaderConfig = RecipeCarouselLoaderConfig(),
)
