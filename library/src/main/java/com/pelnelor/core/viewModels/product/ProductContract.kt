/*
 * Events, state and effect for one ingredient's product line. Init must come before every other
 * event, because the view model reads the ingredient it sets.
 */
package com.pelnelor.core.viewModels.product

import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

interface ProductContract {
    sealed class Event : UiEvent {
        data class Init(val ingredient: Ingredient, val guests: Int) : Event()
        data class SetGuests(val guests: Int) : Event()
        object AddProduct : Event()
        object IgnoreIngredient : Event()
        object ReplaceProduct : Event()
        data class UpdateProductQty(val quantity: Int) : Event()
        /**
         * The parent sends these while it changes something. SetGuests also clears the parent's
         * lock.
         */
        object LockFromParent : Event()
        object UnLockFromParent : Event()
    }

    /** basketEntry stays null until the entry for the ingredient is fetched. */
    data class State(
        val status: ComponentUiState,
        val ingredient: Ingredient?,
        val basketEntry: BasketEntry?,
        val guests: Int,
    ) : UiState

    sealed class Effect : UiEffect
}
