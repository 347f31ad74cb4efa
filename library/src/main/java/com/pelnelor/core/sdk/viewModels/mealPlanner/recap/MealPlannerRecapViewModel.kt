/*
 * Sends a pageview analytics event when constructed and builds its initial state from two stores.
 * It keeps only the basket preview entries whose id is in the meal planner's recipe ids. From
 * those entries it takes their count and the sum of their prices.
 */
package com.pelnelor.core.sdk.viewModels.mealPlanner.recap

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.store.basket.BasketState
import com.pelnelor.core.store.MealPlannerState
import com.pelnelor.core.services.Analytics

internal open class MealPlannerRecapViewModel :
    BaseViewModel<MealPlannerRecapContract.Event, MealPlannerRecapContract.State, MealPlannerRecapContract.Effect>() {


    init {

        MiamDI.analyticsService.sendEvent("pageview", Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CONFIRMATION.path, Analytics.PlausibleProps())
    }

    override fun handleEvent(event: MealPlannerRecapContract.Event) {
        TODO("Not yet implemented")
    }

    override fun createInitialState(): MealPlannerRecapContract.State {

        val totalPrice = calculTotalPrice()
        // Counts the matching preview entries; a null basket preview yields 0.
        val basketPrevRecipeCount = (MiamDI.basketStore.state.value as BasketState).basketPreview?.filter{ (MiamDI.mealPlannerStore.state.value as MealPlannerState).recipesId.contains(it.id)}?.count() ?: 0

        return MealPlannerRecapContract.State(totalPrice, basketPrevRecipeCount)

    }

    private fun calculTotalPrice(): Double {
        // Despite its name, this holds the matching preview entries, not a price; a null preview
        // becomes an empty list.
        val totalPrice = (MiamDI.basketStore.state.value as BasketState).basketPreview?.filter{ (MiamDI.mealPlannerStore.state.value as MealPlannerState).recipesId.contains(it.id)} ?: listOf()

        // reduce throws on an empty list, so that case returns 0.0 first; for prices 3.5 and 4.0
        // the sum is 7.5.
        if(totalPrice.isEmpty()) return 0.0
        return totalPrice.map { it.price }
            .reduce { acc, b -> acc + b }

    }
}
