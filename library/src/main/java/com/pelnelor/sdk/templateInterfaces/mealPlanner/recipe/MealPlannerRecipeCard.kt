/*
 * Contract for the recipe card composable; Content takes the success parameters from the
 * components package.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.recipe

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters

interface MealPlannerRecipeCard {
    @Composable
    fun Content(parameters: MealPlannerRecipeCardSuccessParameters)
}
