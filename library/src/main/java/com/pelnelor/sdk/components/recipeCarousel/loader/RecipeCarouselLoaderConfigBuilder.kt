/*
 * Collects a replaceable loading view; build packs the current view into a
 * RecipeCarouselLoaderConfig, defaulting to RecipeCarouselLoaderImp.
 */
package com.pelnelor.sdk.components.recipeCarousel.loader

import kotlin.PublishedApi

class RecipeCarouselLoaderConfigBuilder internal constructor() {
    var view: RecipeCarouselLoader = RecipeCarouselLoaderImp()

    @PublishedApi
    internal fun build(): RecipeCarouselLoaderConfig {
        return RecipeCarouselLoaderConfig(
            view = view
        )
    }
}
