/*
 * Draws a light gray horizontal border line across the full width of the canvas at its top and
 * bottom edges, using the theme's border width.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

internal object RecipeCardFaceBorders : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = Dimension.borderWidth.toPx()
            // A stroke is centred on its y, so insetting by a quarter stroke keeps most of it
            // inside the canvas; a 4 px stroke at y=1 spans -1 to 3 px.
            val quarterStrokeWidth = strokeWidth / 4
            val topY = quarterStrokeWidth
            val bottomY = size.height - quarterStrokeWidth
            drawLine(
                Color.LightGray,
                start = Offset(0f, topY),
                end = Offset(x = size.width, y = topY),
                strokeWidth = strokeWidth
            )
            drawLine(
                Color.LightGray,
                start = Offset(0f, bottomY),
                end = Offset(x = size.width, y = bottomY),
                strokeWidth = strokeWidth
            )
        }
    }
}
