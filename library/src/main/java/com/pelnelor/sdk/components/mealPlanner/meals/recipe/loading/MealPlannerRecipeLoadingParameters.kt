/*
 * Loading parameters, where displayComponent defaults to PLANNER when the caller omits it.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.loading

data class MealPlannerRecipeLoadingParameters(
    val displayComponent: Component = Component.PLANNER
)
