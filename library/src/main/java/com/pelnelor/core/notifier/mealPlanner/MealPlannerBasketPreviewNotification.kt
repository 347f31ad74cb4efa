/*
 * Events a meal planner basket preview can emit; the objects carry no data, while the classes
 * carry a recipe id.
 */
package com.pelnelor.core.notifier.mealPlanner

import com.pelnelor.core.model.BasketEntry

sealed class MealPlannerBasketPreviewNotification {
    object RecipeRowReady: MealPlannerBasketPreviewNotification()

    object RecipeRowLoading: MealPlannerBasketPreviewNotification()

    /**
     * Also carries the affected basket entry.
     */
    class RecipeProductMutualizedAsChange(val recipeId: String, val basketEntry: BasketEntry): MealPlannerBasketPreviewNotification()

    class RecipeRowDeleted(val recipeId: String): MealPlannerBasketPreviewNotification()
}
