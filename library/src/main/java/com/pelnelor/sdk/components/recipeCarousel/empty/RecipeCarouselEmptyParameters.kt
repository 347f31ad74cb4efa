/*
 * A singleton with no fields, so the empty view receives no data.
 */
package com.pelnelor.sdk.components.recipeCarousel.empty

object RecipeCarouselEmptyParameters
