package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

/**
 * A data class representing the parameters of a meal planner basket preview section product.
 */
data class MealPlannerBasketPreviewSectionProductParameters(
    val name: String,
    val canBeAdd: Boolean,
    val add: () -> Unit
)
