/*
 * Contract for a composable that draws the recipe placeholder from its parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder

import androidx.compose.runtime.Composable

interface MealPlannerRecipePlaceholder {
    @Composable
    fun Content(parameters: MealPlannerRecipePlaceholderParameters)
}
