package com.pelnelor.sdk.components.mealPlanner.recipe.loading

/**
 * Data class representing the parameters for a loading view of a meal planner recipe.
 *
 * @param displayComponent The component to display.
 */
data class MealPlannerRecipeLoadingParameters(
    val displayComponent: Component = Component.PLANNER,
)
