/*
 * Collects carousel settings through DSL blocks. Each block builds its section from a new builder
 * and replaces the matching field, and build packs both fields into a RecipeCarouselConfig.
 */
package com.pelnelor.sdk.components.recipeCarousel

import com.pelnelor.sdk.components.recipeCarousel.empty.RecipeCarouselEmptyConfig
import com.pelnelor.sdk.components.recipeCarousel.empty.RecipeCarouselEmptyConfigBuilder
import com.pelnelor.sdk.components.recipeCarousel.loader.RecipeCarouselLoaderConfig
import com.pelnelor.sdk.components.recipeCarousel.loader.RecipeCarouselLoaderConfigBuilder

class RecipeCarouselConfigBuilder {
    var empty: RecipeCarouselEmptyConfig = RecipeCarouselEmptyConfig()
    var loader: RecipeCarouselLoaderConfig = RecipeCarouselLoaderConfig()

    // Not inline: the section builders' constructors are internal.
    fun empty(init: RecipeCarouselEmptyConfigBuilder.() -> Unit) {
        // Each call starts from a fresh builder, so a second empty block replaces the first
        // instead of adding to it.
        empty = RecipeCarouselEmptyConfigBuilder().apply(init).build()
    }

    fun loader(init: RecipeCarouselLoaderConfigBuilder.() -> Unit) {
        loader = RecipeCarouselLoaderConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): RecipeCarouselConfig = RecipeCarouselConfig(empty = empty, loader = loader)
}
