/*
 * Overwrites the store's whole recipe id list with the given list, nulls included.
 */
package com.pelnelor.core.usecase.mealPlanner

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore

internal class ReplaceRecipesIdsMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
): ParameterisedUseCase<List<String?>, Unit> {

    override fun invoke(input: List<String?>) {
        // Length and contents are passed through unchecked.
        budgetPlannerStore.recipeIds = input
    }

}
