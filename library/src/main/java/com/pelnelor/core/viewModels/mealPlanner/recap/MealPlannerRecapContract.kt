/*
 * Declares the MVI types for the meal planner recap screen: its state is a total price and a meal
 * count, and events and effects have no cases.
 */
package com.pelnelor.core.viewModels.mealPlanner.recap

import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState

interface MealPlannerRecapContract {
    sealed class Event : UiEvent {
    }

    data class State(
            val totalPrice: Double,
            val numberOfMeals: Int
    ) : UiState

    sealed class Effect : UiEffect {
    }
}
