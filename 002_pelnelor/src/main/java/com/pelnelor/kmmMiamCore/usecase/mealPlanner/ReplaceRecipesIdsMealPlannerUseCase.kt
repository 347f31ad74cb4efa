package com.pelnelor.kmmMiamCore.usecase.mealPlanner

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.MealPlannerStore

class ReplaceRecipesIdsMealPlannerUseCase(
    private val budgetPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<List<String>, Unit> {
    override operator fun invoke(
        input: List<String>
    ) {
        // Replaces every slot with the given ids, so no slot is left null.
        budgetPlannerStore.recipesId = input
    }
}
