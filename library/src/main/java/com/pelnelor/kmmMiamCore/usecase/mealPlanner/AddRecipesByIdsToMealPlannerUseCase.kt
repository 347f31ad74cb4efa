/*
 * Writes a recipe id into one slot of the meal planner's recipe list, using a copy of the current
 * list that is then stored back.
 */
package com.pelnelor.kmmMiamCore.usecase.mealPlanner

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.MealPlannerStore

class AddRecipesByIdsToMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<AddRecipesByIdsToMealPlannerUseCaseInput, Unit> {
    override operator fun invoke(
        input: AddRecipesByIdsToMealPlannerUseCaseInput
    ) {
        val newRecipesIds = budgetPlannerStore.state.value.recipeIds.toMutableList()
        // This overwrites a slot and never inserts one, so the index must lie within the current
        // list or this throws.
        newRecipesIds[input.index] = input.newRecipeId

        budgetPlannerStore.recipeIds = newRecipesIds
    }
}
