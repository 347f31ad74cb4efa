package com.pelnelor.core.usecase.mealPlanner

/**
 * Holds a meal-planner slot index and the recipe id for that slot.
 */
data class AddRecipesByIdsToMealPlannerUseCaseInput(
    val index: Int,
    val newRecipeId: String
)
