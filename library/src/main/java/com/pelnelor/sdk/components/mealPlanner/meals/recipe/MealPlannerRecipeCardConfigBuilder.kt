/*
 * Mutable holder that build copies into a recipe card configuration.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe

import com.pelnelor.sdk.components.mealPlanner.meals.recipe.success.MealPlannerRecipeCardSuccessConfig

class MealPlannerRecipeCardConfigBuilder {
    var recipeCard: MealPlannerRecipeCardSuccessConfig = MealPlannerRecipeCardSuccessConfig()

    @PublishedApi
    internal fun build(): MealPlannerRecipeCardConfig {
        return MealPlannerRecipeCardConfig(recipeCard)
    }
}
