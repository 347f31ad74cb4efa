/*
 * Renders an empty meal-planner slot as a card that invites the user to add a meal idea. A Canvas
 * behind the content draws dashed lines in the primary colour along the top and bottom edges. A
 * centred column holds a plus button and a localised label. Only the square button reacts to taps,
 * and it runs the action passed in the parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Holds no state, so each Content call depends only on the parameters it is given.
 */
class MealPlannerRecipePlaceholderImp : MealPlannerRecipePlaceholder {

    @Composable
    override fun Content(
        mealPlannerRecipePlaceholderParameters: MealPlannerRecipePlaceholderParameters
    ) {
        // The padding comes before the background, so the white fill and the matchParentSize
        // Canvas both sit inside the vertical padding, and the dashed lines fall mPadding inside
        // the card's full height.
        Box(
            modifier = Modifier
                .height(Dimension.mealPlannerCardHeight)
                .padding(vertical = Dimension.mPadding)
                .background(Color.White),
        ) {
            // Dashed lines along the top and bottom edges
            Canvas(modifier = Modifier.matchParentSize()) {
                val strokeWidthPx = Dimension.borderWidth.toPx()
                // A line's stroke is centred on its y value, so each line is moved inward by half
                // the stroke width. For example, a 2 px stroke gives yTop = 1 and covers rows 0 to
                // 2, which keeps the whole stroke inside the canvas.
                val yTop = strokeWidthPx / 2
                val yBottom = size.height - strokeWidthPx / 2
                // The pattern is 10 px drawn, then 10 px skipped, with phase 0. Both lines start
                // at x = 0 and share this effect, so their dashes line up vertically.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                drawLine(
                    color = Colors.primary,
                    start = Offset(0f, yTop),
                    end = Offset(size.width, yTop),
                    strokeWidth = strokeWidthPx,
                    pathEffect = pathEffect
                )
                drawLine(
                    color = Colors.primary,
                    start = Offset(0f, yBottom),
                    end = Offset(size.width, yBottom),
                    strokeWidth = strokeWidthPx,
                    pathEffect = pathEffect
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip comes before the background and clickable, so both the fill and the
                // press indication get rounded corners.
                Box(
                    modifier = Modifier.size(48.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Colors.primary)
                        .clickable {
                            mealPlannerRecipePlaceholderParameters.action()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is tinted white to stand out on the primary background, and it is
                    // centred at 16 dp inside the 48 dp square.
                    Image(
                        painter = painterResource(MiamImage.plus),
                        contentDescription = "Plus",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
                // The label takes its text from Localisation and its top padding separates it from
                // the button.
                Text(
                    text = Localisation.Budget.addMealIdea.localised,
                    modifier = Modifier.padding(top = Dimension.mPadding),
                    color = Colors.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.bodyBold,
                )
            }
        }
    }

    @Preview
    @Composable
    fun MealPlannerRecipePlaceholderImpPreview() {
        // Tapping the button in the preview only prints "hello" to standard output.
        MealPlannerRecipePlaceholderImp().Content(
            MealPlannerRecipePlaceholderParameters(
                action = { print("hello") }
            )
        )
    }
}
