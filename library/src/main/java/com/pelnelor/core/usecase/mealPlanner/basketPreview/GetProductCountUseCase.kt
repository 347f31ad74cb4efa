/*
 * Counts the basket entries that pass the active and available filters and belong to recipes
 * currently planned in the meal planner.
 */
package com.pelnelor.core.usecase.mealPlanner.basketPreview

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.helpers.active
import com.pelnelor.core.helpers.available
import com.pelnelor.core.helpers.forRecipesId
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.basket.BasketStore

class GetProductCountUseCase(
    private val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore,
    private val basketStore: BasketStore = MiamDI.basketStore
) : UseCase<Int> {

    override fun invoke(): Int =
        basketStore.entries
            .active()
            .available()
            .forRecipesId(mealPlannerStore.state.value.recipeIds.mapNotNull { it }).size
}
