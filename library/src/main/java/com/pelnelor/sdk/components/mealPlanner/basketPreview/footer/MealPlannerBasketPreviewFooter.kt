/*
 * Pluggable footer contract: an implementation draws the basket preview footer from the given
 * parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.footer

import androidx.compose.runtime.Composable

interface MealPlannerBasketPreviewFooter {

    @Composable
    fun Content(
        parameters: MealPlannerBasketPreviewFooterParameters,
    )
}
