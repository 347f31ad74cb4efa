/*
 * Declares the basket tag contract: one event carries a retailer product id, the state wraps the
 * matching recipes in a BasicUiState, and no effects exist.
 */
package com.pelnelor.core.viewModels.basketTag

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe

interface BasketTagContract {
    sealed class Event : UiEvent {
        data class SetRetailerProductId(val retailerProductId: String) : Event()
    }

    data class State(val recipeList: BasicUiState<List<Recipe>>) : UiState

    sealed class Effect : UiEffect
}
