/*
 * Shows a horizontally scrolling row of fixed-size recipe cards, where each card builds its own
 * RecipeJourney, binds one recipe to it and then draws the journey's content.
 */
package com.pelnelor.sdk.components.recipeCarousel.success

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.model.Recipe
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney

@Composable
fun RecipeCarouselSuccess(suggestions: List<Recipe>, context: Context) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Cards sit 4dp apart and each is fixed at 350 by 380 dp, so a card's size stays the same
        // on any screen width.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Items are composed lazily, mainly those near the visible area, and an empty list
            // gives an empty row.
            items(suggestions) { recipe ->
                Box(modifier = Modifier.width(350.dp).height(380.dp)) {
                    // The journey is not remembered, so a new instance is built each time this
                    // item recomposes, and bind is called before Content.
                    val journey = RecipeJourney(context = context)
                    journey.bind(recipe = recipe)
                    journey.Content()
                }
            }
        }
    }

}
