/*
 * Builds the recap screen's state once, at creation, from the total price use case and the basket
 * recipes that are also in the meal planner store. Construction also sends a confirmation pageview
 * event.
 */
package com.pelnelor.core.viewModels.mealPlanner.recap

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.usecase.mealPlanner.basketPreview.GetTotalPriceUseCase

open class MealPlannerRecapViewModel : BaseViewModel<MealPlannerRecapContract.Event, MealPlannerRecapContract.State, MealPlannerRecapContract.Effect>() {
    init {
        MiamDI.analyticsService.sendEvent("pageview",
                                          Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CONFIRMATION.path,
                                          Analytics.PlausibleProps())
    }

    override fun createInitialState(): MealPlannerRecapContract.State {
        val totalPrice = GetTotalPriceUseCase()()

        // Only the basket recipes that are part of the meal planner are counted
        val recipes = MiamDI.basketStore.basket?.recipes?.filter {
                MiamDI.mealPlannerStore.state.value.recipeIds.contains(it.id)
        }

        // A null basket or recipe list gives 0 meals; for example, four basket recipes with two of
        // their ids planned gives 2.
        return MealPlannerRecapContract.State(totalPrice, recipes?.size ?: 0)

    }

    override fun handleEvent(event: MealPlannerRecapContract.Event) {
        TODO("Not yet implemented")
    }
}
