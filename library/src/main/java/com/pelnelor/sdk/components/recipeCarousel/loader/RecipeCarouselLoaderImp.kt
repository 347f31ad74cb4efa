/*
 * Draws a horizontally scrolling row of fixed-size placeholder cards, one per requested recipe,
 * each filled by the recipe card loading view that TemplateDI supplies.
 */
package com.pelnelor.sdk.components.recipeCarousel.loader

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.sdk.di.TemplateDI

class RecipeCarouselLoaderImp : RecipeCarouselLoader {

    @Composable
    override fun Content(params: RecipeCarouselLoaderParameters) {
        // Remembered so the scroll position survives recomposition instead of resetting to the
        // start.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A zero or negative count draws nothing; for example, 3 gives a row 1050dp wide.
            repeat(params.numberOfRecipe) {
                Box(
                    modifier = Modifier
                        .width(350.dp)
                        .height(380.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Every slot renders the same shared loading view from TemplateDI's recipe
                    // card config.
                    TemplateDI.recipeCard.loading.view.Content()
                }
            }
        }
    }
}
