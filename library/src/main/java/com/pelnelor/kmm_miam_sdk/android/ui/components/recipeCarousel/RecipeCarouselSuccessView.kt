/*
 * Shows recipe suggestions as a horizontally scrolling row of fixed-size cards, one card per
 * recipe in list order. Each card is a RecipeView built inside the row's item and given the recipe
 * through bind. Every card also receives visibility info wrapping the same list state that scrolls
 * the row.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCarousel

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView
import com.pelnelor.sdk.components.baseComponent.lifeCycle.LazyListVisibilityInfo

@Composable
fun RecipeCarouselSuccessView(
    suggestions: List<Recipe>,
    context: Context,
) {
    // Remembered across recompositions, so scroll position survives them; this single state drives
    // the row and is handed to every card.
    val lazyListState = rememberLazyListState()
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Cards are 350 by 380 dp with 4 dp between them; an empty suggestions list yields an
        // empty row.
        LazyRow(
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            content = {
                items(suggestions) { recipe ->
                    Box(
                        modifier = Modifier
                            .width(350.dp)
                            .height(380.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A fresh RecipeView is built each time this item composes, and bind is
                        // called before Content on that same instance.
                        val recipeCard = RecipeView(context, LazyListVisibilityInfo(lazyListState))
                        recipeCard.bind(recipe = recipe)
                        recipeCard.Content()
                    }
                }
            }
        )
    }
}
