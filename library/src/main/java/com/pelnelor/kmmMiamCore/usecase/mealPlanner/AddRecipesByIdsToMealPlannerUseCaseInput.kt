/*
 * Names a meal planner slot by its position and gives the recipe id to put there.
 */
package com.pelnelor.kmmMiamCore.usecase.mealPlanner

data class AddRecipesByIdsToMealPlannerUseCaseInput(
    val index: Int,
    val newRecipeId: String
)
