/*
 * Declares the MVI state, events and effects for a recipe detail footer. State carries the price
 * status, an optional recipe and guest count, and an ingredient status. Events deliver the recipe,
 * guests and basket entries, plus parent lock and unlock signals and a continue-shopping tap.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetailFooter

import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Recipe

interface DynamicRecipeDetailFooterContract {
    /**
     * Every field has a default, so State() builds an IDLE footer with no recipe, no guests and a
     * default IngredientStatus.
     */
    data class State(
        val priceStatus: ComponentUiState = ComponentUiState.IDLE,
        val recipe: Recipe? = null,
        val guests: Int? = null,
        val ingredientsStatus: IngredientStatus = IngredientStatus(),
    ) : UiState

    sealed class Event : UiEvent {
        data class SetRecipe(val recipe: Recipe) : Event()
        data class SetGuests(val guests: Int) : Event()
        object UnLockFromParent: Event()
        object LockFromParent: Event()
        /**
         * Carries the active basket entries together with the initial ingredient count.
         */
        data class SetIngredientsStatus(val activeProducts: List<BasketEntry>, val initialIngredientsCount: Int): Event()
        object OnTapContinueShopping: Event()
    }

    sealed class Effect : UiEffect
}
