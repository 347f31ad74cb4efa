/*
 * Replaces the meal planner's whole recipe id list with the given one, so the list size and slot
 * positions come entirely from the caller.
 */
package com.pelnelor.kmmMiamCore.usecase.mealPlanner

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.MealPlannerStore

class ReplaceRecipesIdsMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<List<String>, Unit> {
    override operator fun invoke(
        input: List<String>
    ) {
        budgetPlannerStore.recipeIds = input
    }
}
