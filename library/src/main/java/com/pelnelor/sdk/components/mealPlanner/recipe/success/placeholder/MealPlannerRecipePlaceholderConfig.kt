/*
 * Holds which placeholder view to use, defaulting to MealPlannerRecipePlaceholderImp.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder

data class MealPlannerRecipePlaceholderConfig(
    val view: MealPlannerRecipePlaceholder = MealPlannerRecipePlaceholderImp(),
)
