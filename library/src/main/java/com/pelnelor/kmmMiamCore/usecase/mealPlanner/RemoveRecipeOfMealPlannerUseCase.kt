/*
 * Empties the meal planner slot that holds a given recipe id, working on a copy of the list that
 * is then stored back.
 */
package com.pelnelor.kmmMiamCore.usecase.mealPlanner

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.MealPlannerStore

class RemoveRecipeOfMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<String, Unit> {
    override operator fun invoke(
        input: String
    ) {
        // Only the first match is cleared, and an id that is not in the list gives -1, which makes
        // the assignment below throw.
        val inputIndex = budgetPlannerStore.state.value.recipeIds.indexOfFirst { it == input }
        // The slot is kept and emptied so the other recipes keep their positions
        val newValue = budgetPlannerStore.state.value.recipeIds.toMutableList()
        newValue[inputIndex] = null

        budgetPlannerStore.recipeIds = newValue
    }
}
