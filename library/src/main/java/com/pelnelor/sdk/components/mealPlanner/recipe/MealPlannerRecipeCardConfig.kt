package com.pelnelor.sdk.components.mealPlanner.recipe

import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCard
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardImp

/**
 * Configuration data class for the MealPlannerRecipeCard component.
 *
 * This configuration holds all necessary dependencies for the MealPlannerRecipeCard component.
 *
 * @property view Specifies the view implementation to display the MealPlannerRecipeCard component. Defaults to an instance of [MealPlannerRecipeCardImp].
 */
data class MealPlannerRecipeCardConfig internal constructor(
    val view: MealPlannerRecipeCard = MealPlannerRecipeCardImp(),
)
