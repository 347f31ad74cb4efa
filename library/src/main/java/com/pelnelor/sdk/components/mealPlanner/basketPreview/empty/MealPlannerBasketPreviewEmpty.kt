/*
 * Defines a replaceable Compose view for the basket preview's empty state.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.empty

import androidx.compose.runtime.Composable

interface MealPlannerBasketPreviewEmpty {
    @Composable
    fun Content(mealPlannerBasketPreviewEmptyParameters: MealPlannerBasketPreviewEmptyParameters)
}
