/*
 * Renders the meal planner's basket-preview footer as one full-width button with a rounded border
 * and the localised finalize label. Tapping it calls the parameters' confirm action, but only
 * while the parameters do not report processing.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class MealPlannerBasketPreviewFooterImp : MealPlannerBasketPreviewFooter {
    @Composable
    override fun Content(params: MealPlannerBasketPreviewFooterParameters) {
        // White row with 8dp padding around the button; since it holds a single child, the
        // start/top arrangement only pins the box to the top-left.
        Row(
            modifier = Modifier
                .background(Colors.white)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(1.dp, Colors.primary),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(onClick = remember(params) {
                    {
                        // The callback is remembered with params as its key, so a new params value
                        // yields a new lambda that reads the current isProcessing flag; taps made
                        // while processing are ignored.
                        if (!params.isProcessing) {
                            params.confirmAction()
                        }
                    }
                })
            ) {
                // The text is centred and fills the box's width, and its 8dp padding sets the
                // button's height.
                Text(
                    text = Localisation.Budget.mealPlannerFinalize.localised,
                    style = Typography.bodyBold,
                    color = Colors.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}
