/*
 * Renders the carousel's empty state as a full-width box with no content, so it has no height. The
 * params are not read.
 */
package com.pelnelor.sdk.components.recipeCarousel.empty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty carousel takes no room. */
class RecipeCarouselEmptyImp : RecipeCarouselEmpty {
    @Composable
    override fun Content(params: RecipeCarouselEmptyParameters) {
        Box(Modifier.fillMaxWidth())
    }
}
