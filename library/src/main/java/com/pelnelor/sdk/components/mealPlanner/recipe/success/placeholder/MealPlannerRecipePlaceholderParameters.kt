/*
 * Carries the callback the placeholder view calls for its action.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder

data class MealPlannerRecipePlaceholderParameters(
    val action: () -> Unit,
)
