/*
 * Draws a shimmering placeholder for a meal-planner recipe card while the real card is not yet
 * shown. Content builds one animated diagonal gradient brush and picks a layout from the
 * parameters' displayComponent: a horizontal card for PLANNER, a vertical card for SEARCH_RESULT,
 * and nothing for any other value. Both layout methods paint every placeholder block with that
 * single brush, so all blocks shimmer in step. The layout methods keep no state and only read the
 * brush they are given.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.loading

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class MealPlannerRecipeLoadingImp : MealPlannerRecipeLoading {

    /**
     * Reading translateAnimation.value while building the brush makes this function recompose on
     * every animation frame, which is what moves the shimmer.
     */
    @Composable
    override fun Content(mealPlannerRecipeLoadingParameters: MealPlannerRecipeLoadingParameters) {
        // Dense, faint, dense: the faint middle stop is the highlight band that travels along the
        // gradient, and the matching outer stops keep both ends the same shade.
        val shimmerColors: List<Color> = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f)
        )

        // Being remembered, the transition keeps its clock across recompositions instead of
        // restarting on each frame.
        val transition: InfiniteTransition = rememberInfiniteTransition()
        // Runs from 0 to 1000 over 1000 ms, then starts again from 0 because infiniteRepeatable
        // restarts by default. FastOutLinearIn starts slowly, so halfway through the time the
        // value is still below 500. The value is used directly as pixel coordinates of the
        // gradient end.
        val translateAnimation: State<Float> = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = FastOutLinearInEasing),
            )
        )
        // Diagonal gradient whose end point moves with the animation to create the shimmer
        val brush: Brush =
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset.Zero,
                end = Offset(x = translateAnimation.value, y = translateAnimation.value)
            )
        // The transition and brush are built before this check, so the animation runs even when
        // neither branch draws anything.
        if (mealPlannerRecipeLoadingParameters.displayComponent == Component.PLANNER) {
            ShimmerMealPlannerRecipeCardRow(brush)
        } else if (mealPlannerRecipeLoadingParameters.displayComponent == Component.SEARCH_RESULT) {
            ShimmerMealPlannerRecipeCardColumn(brush)
        }
    }

    /**
     * Horizontal card: a tall image block on the left and, to its right, text bars and two
     * icon-and-label pairs.
     */
    @Composable
    fun ShimmerMealPlannerRecipeCardRow(brush: Brush) {
        // Height is set before padding, so the row is 200dp tall overall and its children get
        // 184dp after the 8dp top and bottom padding.
        Row(
            Modifier
                .height(200.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Image placeholder, 150dp wide. fillMaxHeight takes the 184dp left inside the
                // row. Clipping comes before the background so the gradient is cut to the rounded
                // corners; reversed, the corners would be painted square.
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(150.dp)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(brush = brush)
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before size, so it sits outside the 20 by 300dp bar and the slot
                // takes 340 by 40dp. RoundedCornerShape(100) is a percentage, which rounds the
                // ends into a pill.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .height(20.dp)
                        .width(300.dp)
                        .clip(shape = RoundedCornerShape(100))
                        .background(brush = brush)
                )
                // Second text line, indented 40dp on each side and only 1dp from its neighbours.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 1.dp)
                        .height(20.dp)
                        .width(300.dp)
                        .clip(shape = RoundedCornerShape(100))
                        .background(brush = brush)
                )
                // Two identical icon-and-label pairs side by side, pushed 30dp in and 25dp away
                // from the text above.
                Row(
                    Modifier
                        .padding(horizontal = 30.dp, vertical = 25.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The circle's 20dp side padding makes its slot 20 + 20 + 20 = 60dp wide,
                    // matching the 60dp label bar below it, so the circle sits centred over the
                    // label.
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 1.dp)
                                .height(20.dp)
                                .width(20.dp)
                                .clip(shape = RoundedCornerShape(100))
                                .background(brush = brush)
                        )
                        Spacer(
                            modifier = Modifier
                                .padding(vertical = 1.dp)
                                .height(20.dp)
                                .width(60.dp)
                                .clip(shape = RoundedCornerShape(100))
                                .background(brush = brush)
                        )
                    }
                    // Same shape as the previous pair. Its 8dp padding plus the first pair's 8dp
                    // leaves a 16dp gap between them.
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 1.dp)
                                .height(20.dp)
                                .width(20.dp)
                                .clip(shape = RoundedCornerShape(100))
                                .background(brush = brush)
                        )
                        Spacer(
                            modifier = Modifier
                                .padding(vertical = 1.dp)
                                .height(20.dp)
                                .width(60.dp)
                                .clip(shape = RoundedCornerShape(100))
                                .background(brush = brush)
                        )
                    }
                }
                // Last short bar, 80dp wide and indented 70dp.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 70.dp, vertical = 1.dp)
                        .height(20.dp)
                        .width(80.dp)
                        .clip(shape = RoundedCornerShape(100))
                        .background(brush = brush)
                )
            }
        }
    }

    /**
     * Vertical card of fixed size 196 by 344dp, with every child centred horizontally.
     */
    @Composable
    fun ShimmerMealPlannerRecipeCardColumn(brush: Brush) {
        Column(
            Modifier
                .height(344.dp)
                .width(196.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image placeholder that spans the full 196dp card width and is 152dp tall, with
            // rounded corners clipped before the gradient is painted.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(brush = brush)
            )
            // Title bar, 130dp wide, with 10dp of space above and below.
            Spacer(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .height(20.dp)
                    .width(130.dp)
                    .clip(shape = RoundedCornerShape(100))
                    .background(brush = brush)
            )
            // fillMaxWidth makes the row span the card, and Arrangement.Center then centres the
            // pairs. Each pair is 60dp wide plus 20dp of padding, so the two take 160dp and leave
            // 18dp on each side.
            Row(
                Modifier
                    .padding(vertical = 25.dp)
                    .fillMaxWidth().align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // 20dp circle over a 60dp label. The circle's padding widens its slot to 60dp so
                // it lines up with the label.
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 1.dp)
                            .height(20.dp)
                            .width(20.dp)
                            .clip(shape = RoundedCornerShape(100))
                            .background(brush = brush)
                    )
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 1.dp)
                            .height(20.dp)
                            .width(60.dp)
                            .clip(shape = RoundedCornerShape(100))
                            .background(brush = brush)
                    )
                }
                // Identical to the first pair, so the two look symmetric about the centre.
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 1.dp)
                            .height(20.dp)
                            .width(20.dp)
                            .clip(shape = RoundedCornerShape(100))
                            .background(brush = brush)
                    )
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 1.dp)
                            .height(20.dp)
                            .width(60.dp)
                            .clip(shape = RoundedCornerShape(100))
                            .background(brush = brush)
                    )
                }
            }
            // Final 80dp bar with 20dp of vertical padding, centred by the card column.
            Spacer(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .height(20.dp)
                    .width(80.dp)
                    .clip(shape = RoundedCornerShape(100))
                    .background(brush = brush)
            )
        }
    }
}
