/*
 * Bundles the single callback handed to the empty basket preview template.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

data class MealPlannerBasketPreviewEmptyParameters(
    val action: () -> Unit,
)
