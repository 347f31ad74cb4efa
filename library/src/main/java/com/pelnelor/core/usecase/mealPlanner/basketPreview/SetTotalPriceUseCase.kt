/*
 * Writes a new total price into the meal planner store, the same state value that
 * GetTotalPriceUseCase reads back.
 */
package com.pelnelor.core.usecase.mealPlanner.basketPreview

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore

class SetTotalPriceUseCase(
    private val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<Double, Unit> {

    override operator fun invoke(input: Double) {
        mealPlannerStore.setTotalPrice(input)
    }

}
