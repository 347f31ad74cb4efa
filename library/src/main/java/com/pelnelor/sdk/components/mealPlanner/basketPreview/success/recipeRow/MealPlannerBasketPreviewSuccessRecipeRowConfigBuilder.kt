/*
 * Mutable builder: assign view, then build copies it into a row config.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

class MealPlannerBasketPreviewSuccessRecipeRowConfigBuilder {
    var view: MealPlannerBasketPreviewSuccessRecipeRow = MealPlannerBasketPreviewSuccessRecipeRowImp()
        set(value) {
            field = value
        }

    /**
     * Published so that public inline functions can call it.
     */
    @PublishedApi
    internal fun build() = MealPlannerBasketPreviewSuccessRecipeRowConfig(
        view = view,
    )
}
