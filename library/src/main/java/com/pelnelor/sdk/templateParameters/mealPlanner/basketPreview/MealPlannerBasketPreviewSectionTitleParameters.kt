package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

/**
 * A data class representing the parameters for a section title in the meal planner basket preview.
 */
data class MealPlannerBasketPreviewSectionTitleParameters(
    val title: String,
    val isCollapse: Boolean,
    val toggleCollapse: () -> Unit,
)
