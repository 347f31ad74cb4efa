/*
 * Wraps a MealPlannerRecipeCard view in an immutable config, falling back to a new
 * MealPlannerRecipeCardImp when omitted.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card

import com.pelnelor.sdk.templateInterfaces.mealPlanner.recipe.MealPlannerRecipeCard
import com.pelnelor.sdk.ui.mealPlanner.recipe.MealPlannerRecipeCardImp

public data class MealPlannerRecipeCardConfig(
    val view: MealPlannerRecipeCard = MealPlannerRecipeCardImp()
)
