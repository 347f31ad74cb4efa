/*
 * Lets callers supply their own composable that draws a recipe card from these parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.runtime.Composable

interface MealPlannerRecipeSuccessCard {
        @Composable
        fun Content(parameters: MealPlannerRecipeCardSuccessParameters)
}
