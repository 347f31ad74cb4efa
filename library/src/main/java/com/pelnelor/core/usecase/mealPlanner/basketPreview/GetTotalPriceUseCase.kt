/*
 * Reads the total price held in the meal planner state at call time, without observing any later
 * change.
 */
package com.pelnelor.core.usecase.mealPlanner.basketPreview

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore

class GetTotalPriceUseCase(
    private val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : UseCase<Double> {

    override fun invoke(): Double = mealPlannerStore.state.value.totalPrice

}
