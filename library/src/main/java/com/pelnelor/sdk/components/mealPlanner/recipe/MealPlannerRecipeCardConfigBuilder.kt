package com.pelnelor.sdk.components.mealPlanner.recipe

import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCard
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardImp

/**
 * Builder class for constructing a [MealPlannerRecipeCardConfig] instance.
 *
 * This class allows for easy customization of the view that displays a meal planner recipe card.
 */
class MealPlannerRecipeCardConfigBuilder {
    /**
     * The view that displays a meal planner recipe card.
     */
    var view: MealPlannerRecipeCard = MealPlannerRecipeCardImp()

    @PublishedApi
    internal fun build() = MealPlannerRecipeCardConfig(view)
}
