package com.pelnelor.sdk.components.mealPlanner.recipe.loading

/**
 * Enum class representing the different components that can contain a [MealPlannerRecipeLoading].
 */
enum class Component {
    /**
     * The planner component.
     */
    PLANNER,

    /**
     * The search result component.
     */
    SEARCH_RESULT,
}
