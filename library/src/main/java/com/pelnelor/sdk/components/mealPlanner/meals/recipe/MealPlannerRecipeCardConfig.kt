/*
 * Holds the recipe card settings, with a default success configuration when none is given.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe

import com.pelnelor.sdk.components.mealPlanner.meals.recipe.success.MealPlannerRecipeCardSuccessConfig

data class MealPlannerRecipeCardConfig(
    val success: MealPlannerRecipeCardSuccessConfig = MealPlannerRecipeCardSuccessConfig()
) {

}
