package com.pelnelor.kmmMiamCore.usecase.mealPlanner

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.MealPlannerStore

class RemoveRecipeOfMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<String, Unit> {
    override operator fun invoke(
        input: String
    ) {
        // Only the first slot holding this id is cleared; an absent id gives -1, and the
        // assignment below then throws.
        val inputIndex = budgetPlannerStore.state.value.recipesId.indexOfFirst { it == input }
        // The slot is kept and emptied so the other recipes keep their positions
        val newValue = budgetPlannerStore.state.value.recipesId.toMutableList()
        newValue[inputIndex] = null

        budgetPlannerStore.recipesId = newValue
    }
}
