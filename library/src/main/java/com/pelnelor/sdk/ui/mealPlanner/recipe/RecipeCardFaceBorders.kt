package com.pelnelor.sdk.ui.mealPlanner.recipe

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

private object RecipeCardFaceBorders : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        with(canvas) {
            val strokeWidthPx = Dimension.borderWidth.toPx()
            // A stroke is centred on its line, so each border is inset by half a stroke width.
            // With a 4px stroke the lines sit at y=2 and height-2, and each stays within
            // the canvas.
            val topY = strokeWidthPx / 2
            val bottomY = size.height - strokeWidthPx / 2

            // Draw top border
            drawLine(
                color = Color.LightGray,
                start = Offset(0f, topY),
                end = Offset(size.width, topY),
                strokeWidth = strokeWidthPx
            )

            // Draw bottom border
            drawLine(
                color = Color.LightGray,
                start = Offset(0f, bottomY),
                end = Offset(size.width, bottomY),
                strokeWidth = strokeWidthPx
            )
        }
    }
}
