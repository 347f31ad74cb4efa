/*
 * Holds the row view to use, which defaults to the library's own implementation.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

data class MealPlannerBasketPreviewSuccessRecipeRowConfig(
    val view: MealPlannerBasketPreviewSuccessRecipeRow = MealPlannerBasketPreviewSuccessRecipeRowImp(),
)
