/*
 * Clears a recipe's slot in the meal planner by setting it to null, keeping list length.
 */
package com.pelnelor.core.usecase.mealPlanner

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore

internal class RemoveRecipeOfMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
): ParameterisedUseCase<String, Unit> {

    override fun invoke(input: String) {
        // Only the first match is cleared, so [a, b, a] minus a gives [null, b, a]. An absent id
        // yields -1, which makes set throw.
        val inputIndex = budgetPlannerStore.state.value.recipeIds.indexOfFirst { it == input }

        budgetPlannerStore.recipeIds =
            budgetPlannerStore.state.value.recipeIds.toMutableList().apply {
                set(inputIndex, null)
            }
    }

}
