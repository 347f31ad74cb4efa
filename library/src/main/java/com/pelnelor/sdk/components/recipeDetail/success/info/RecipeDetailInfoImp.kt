/*
 * Renders the header of a recipe detail screen: a cropped recipe image with an optional like
 * button and an optional guest counter laid over it. All input comes from
 * RecipeDetailInfoParameters, and nothing is drawn when the recipe has no attributes. The counter
 * view comes from the recipe-detail template in TemplateDI, or else from the default views.
 * Counter changes go back through params.updateGuest.
 */
package com.pelnelor.sdk.components.recipeDetail.success.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.components.baseComponent.likeButton.LikeButton
import com.pelnelor.sdk.di.TemplateDI

class RecipeDetailInfoImp : RecipeDetailInfo {
    @Composable
    override fun Content(params: RecipeDetailInfoParameters) {
        // A null attributes object skips the whole block, so the like button and the counter are
        // hidden too.
        params.recipe.attributes?.let { recipeAttributes ->
            Box {
                // The height is fixed and ContentScale.Crop fills the full width, cutting off
                // whatever overflows the 280dp height.
                AsyncImage(
                    model = recipeAttributes.mediaUrl,
                    contentDescription = "Recipe Image",
                    modifier = Modifier
                        .height(280.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                if (params.isLikeEnable) {
                    // The row spans the full width and uses End arrangement, which puts the button
                    // at the top-right, 16dp from the edges.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The button gets the recipe id rather than the attributes.
                        LikeButton(RectangleShape, params.recipe.id).Content()
                    }
                }
                // The counter is bounded to 1–99. While isUpdating is true it shows loading and is
                // disabled. If both the template and the default counter views are null, no
                // counter appears.
                if (params.showGuestCounter) {
                    // BottomEnd alignment pins the counter to the image's bottom-right corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                    ) {
                        // Template counter first, default counter view as fallback
                        TemplateDI.recipeDetail.success.info.counter?.view?.Content(
                            parameters = CounterParameters(
                                initialCount = params.guestCount,
                                isLoading = params.isUpdating,
                                onCounterChanged = { value ->
                                    params.updateGuest(value)
                                },
                                minValue = 1,
                                maxValue = 99,
                                isDisable = params.isUpdating
                            )
                        ) ?: TemplateDI.defaultViews.counter?.view?.Content(
                            parameters = CounterParameters(
                                initialCount = params.guestCount,
                                isLoading = params.isUpdating,
                                onCounterChanged = { value ->
                                    params.updateGuest(value)
                                },
                                minValue = 1,
                                maxValue = 99,
                                isDisable = params.isUpdating
                            )
                        )
                    }
                }
            }
        }
    }
}
