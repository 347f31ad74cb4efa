/*
 * Collects a replaceable empty-state view; build packs the current view into a
 * RecipeCarouselEmptyConfig, defaulting to RecipeCarouselEmptyImp.
 */
package com.pelnelor.sdk.components.recipeCarousel.empty

import kotlin.PublishedApi

class RecipeCarouselEmptyConfigBuilder internal constructor() {
    var view: RecipeCarouselEmpty = RecipeCarouselEmptyImp()

    @PublishedApi
    internal fun build(): RecipeCarouselEmptyConfig {
        return RecipeCarouselEmptyConfig(
            view = view
        )
    }
}
