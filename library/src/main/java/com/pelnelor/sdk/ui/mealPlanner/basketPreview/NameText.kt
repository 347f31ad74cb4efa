/*
 * Composable that shows the parameters' name in black, using the theme's bold body style.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

internal class NameText(private val parameters: MealPlannerBasketPreviewRecipeOverviewParameters) {
    @Composable
    operator fun invoke() {
        // Long names wrap to at most two lines; any text beyond the second line is cut off and
        // ends with an ellipsis.
        Text(
            text = parameters.name,
            color = Colors.black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.bodyBold
        )
    }
}
