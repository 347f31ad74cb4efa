/*
 * Writes a recipe id into one slot of the meal planner's recipe id list.
 */
package com.pelnelor.core.usecase.mealPlanner

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore

internal class AddRecipesByIdsToMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
): ParameterisedUseCase<AddRecipesByIdsToMealPlannerUseCaseInput, Unit> {

    override fun invoke(input: AddRecipesByIdsToMealPlannerUseCaseInput) {
        // The index must be in range or set throws. For example, [a, null, c] with index 1 and "b"
        // gives [a, b, c].
        budgetPlannerStore.recipeIds = budgetPlannerStore.state.value.recipeIds.toMutableList().apply {
            set(input.index, input.newRecipeId)
        }
    }

}
