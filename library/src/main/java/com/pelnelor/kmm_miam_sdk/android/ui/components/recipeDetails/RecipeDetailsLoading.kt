/*
 * Draws a skeleton of a recipe detail screen, with grey rounded shapes standing in for the image,
 * logo, title, texts, info row and ingredients while data loads. RecipeDetailsLoading runs an
 * endless transition whose value moves the end point of a linear gradient, and passes that brush
 * to RecipeDetailsLoadingShimmer. The shimmer layout paints every placeholder with the same brush,
 * so all shapes shimmer in step. RecipeDetailsLoadingRow lays out two equal bars split by a
 * weighted gap, and is used for both the info row and the ingredient rows.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/**
 * The Recipe Details loading UI is made out of shimmering rectangles.
 *
 * Simply displays a somewhat usual looking recipe with grey boxes instead of texts and images
 * and a moving gradient to represent the loading state.
 */
@Composable
fun RecipeDetailsLoading() {
    // Both ends are stronger than the faint middle stop, so the lighter band in the middle is what
    // seems to travel across the boxes.
    val shimmerColors = listOf(
        Color.LightGray.copy(0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(0.6f),
    )

    // The transition is remembered, so the recompositions caused by reading the animated value
    // each frame do not restart it.
    val transition = rememberInfiniteTransition()
    // Goes from 0 to 1000 in 1000 ms and then starts over. FastOutLinearInEasing starts slowly, so
    // at 500 ms the value is still below 500.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutLinearInEasing
            )
        )
    )
    // The gradient runs diagonally from the top-left origin to (v, v) in pixels. For example, at v
    // = 1000 it spans (0,0) to (1000,1000), and points past the end take the last colour.
    val brush = Brush.linearGradient(
        shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnim.value, y = translateAnim.value)
    )

    // The layout takes the brush as a parameter, so any brush, moving or static, can be passed in.
    RecipeDetailsLoadingShimmer(brush = brush)
}

/**
 * @param brush Moving gradient brush
 */
@Composable
fun RecipeDetailsLoadingShimmer(brush: Brush) {
    // The style's base modifier is extended here with full height and an off-white background
    // behind the placeholders.
    Column(
        modifier = RecipeDetailsStyle.mainColumnsContainer
            .fillMaxHeight()
            .background(Colors.unpureWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image placeholder
        Box(
            modifier = RecipeDetailsStyle.recipeImageModifier
                .clip(RoundedCornerShape(0))
                .background(brush)
        )
        // Logo placeholder
        Box(
            modifier = Modifier
                .padding(Dimension.lPadding)
                .size(Dimension.mIconHeight)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )
        // Separates the image and logo header from the text placeholders below.
        Divider()
        // Title placeholder
        Box(
            modifier = Modifier
                .padding(Dimension.lPadding)
                .fillMaxWidth()
                .height(30.dp)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )
        // Description placeholder
        Box(
            modifier = Modifier
                .padding(Dimension.lPadding)
                .fillMaxWidth(0.5f)
                .height(48.dp)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )
        // Action button placeholder
        Box(
            modifier = Modifier
                .padding(Dimension.lPadding)
                .fillMaxWidth()
                .height(24.dp)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )

        // Fixed gaps around the divider that sets the info row apart from the text placeholders.
        Spacer(modifier = Modifier.height(45.dp))
        Divider(modifier = Modifier.padding(horizontal = Dimension.mPadding))
        Spacer(modifier = Modifier.height(Dimension.lPadding))
        // Information elements
        RecipeDetailsLoadingRow(brush, separationWeight = 0.5f)
        Spacer(modifier = Modifier.height(24.dp))

        // Only sets how many ingredient placeholder rows are drawn inside the card.
        val ingredients = 9
        // Card
        Card(
            modifier = Modifier.padding(horizontal = Dimension.lPadding),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            backgroundColor = Colors.backgroundGrey,
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(vertical = Dimension.mPadding)) {
                // Ingredients placeholder
                for (i in 0 until ingredients) {
                    // Shorter bars with a 0.8 gap: the total weight is 2.8, so each bar takes
                    // about 36% of the padded row width and the gap about 29%.
                    RecipeDetailsLoadingRow(brush, 16.dp, Dimension.mPadding, 0.8f)
                }
            }
        }
    }
}

/**
 * The two bars have weight 1 each and share the width left after horizontal padding with the gap.
 * With the default 0.2, each bar gets 1/2.2, about 45%. Padding comes before height, clip and
 * background, so the padding area stays transparent and only the inner bar is painted.
 */
@Composable
private fun RecipeDetailsLoadingRow(
    brush: Brush,
    elementHeight: Dp = 24.dp,
    elementVerticalPadding: Dp = 16.dp,
    separationWeight: Float = 0.2f
) {
    // Recipe information placeholder
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimension.lPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Information element placeholder
        Spacer(
            modifier = Modifier
                .padding(vertical = elementVerticalPadding)
                .weight(1f)
                .height(elementHeight)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )
        // Separation element placeholder
        Spacer(modifier = Modifier.weight(separationWeight))
        // Information element placeholder
        Spacer(
            modifier = Modifier
                .padding(vertical = elementVerticalPadding)
                .weight(1f)
                .height(elementHeight)
                .clip(RoundedCornerShape(100))
                .background(brush)
        )
    }
}
