/*
 * Renders one product line of a meal-planner basket preview as a Compose row, with the product
 * name at the start and, only when the parameters allow adding, a clickable shopping-bag icon at
 * the end that calls the parameters' add callback. Two previews show the row with and without that
 * icon.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProduct
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProductParameters

class MealPlannerBasketPreviewSectionProductImp: MealPlannerBasketPreviewSectionProduct {
    @Composable
    override fun Content(
        mealPlannerBasketPreviewSectionProductParameters: MealPlannerBasketPreviewSectionProductParameters
    ) {
        // SpaceBetween pushes the name to the start and the icon to the end; without the icon the
        // name sits alone at the start.
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(vertical = 16.dp, horizontal = 32.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = mealPlannerBasketPreviewSectionProductParameters.name,
                style = Typography.body
            )

            // When canBeAdd is false the trailing slot stays empty, so this row offers no way to
            // add the product.
            if(mealPlannerBasketPreviewSectionProductParameters.canBeAdd){
                Clickable(
                    onClick = { mealPlannerBasketPreviewSectionProductParameters.add() }
                ) {
                    ShoppingBagIcon()
                }
            }
        }
    }

    /**
     * Both previews pass a no-op add, so clicking the icon in a preview does nothing.
     */
    @Preview
    @Composable
    fun canBeAddContent() { Content(
        MealPlannerBasketPreviewSectionProductParameters(
            name = "Poire",
            canBeAdd = true,
            add = {}
        )
    )}

    @Preview
    @Composable
    fun cantBeAddContent() { Content(
        MealPlannerBasketPreviewSectionProductParameters(
            name = "Poire",
            canBeAdd = false,
            add = {}
        )
    )}
}
