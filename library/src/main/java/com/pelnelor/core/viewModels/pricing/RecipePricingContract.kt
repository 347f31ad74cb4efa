/*
 * Types for one recipe price: no events or effects, and a state that is Loading, Success with the
 * pricing, or Empty after a failed fetch.
 */
package com.pelnelor.core.viewModels.pricing

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.RecipePricing

interface RecipePricingContract {
    sealed class Event : UiEvent

    data class State(val price: BasicUiState<RecipePricing>) : UiState

    sealed class Effect : UiEffect
}
