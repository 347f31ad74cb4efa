/*
 * Declares the item selector contract. Its events start from an ingredient, search, select an
 * item, or return to the detail. Its state holds the ingredient's name, quantity and unit, the
 * guest counts, the selected item and the candidate items.
 */
package com.pelnelor.core.viewModels.itemSelector

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Item

interface ItemSelectorContract {
    sealed class Event : UiEvent {
        data class InitWithIngredientId(val ingredientId: String) : Event()
        data class Search(val search: String) : Event()
        data class SelectItem(val item: Item) : Event()
        object ReturnToDetail : Event()
    }

    /**
     * The defaults give a blank screen with items Loading, which is what ReturnToDetail restores.
     */
    data class State(
        val ingredientName: String = "",
        val ingredientQuantity: Int = 0,
        val ingredientUnit: String = "",
        val guestCount: Int = 0,
        val defaultRecipeGuest: Int = 0,
        val selectedItem: Item? = null,
        val items: BasicUiState<List<Item>> = BasicUiState.Loading,
    ) : UiState

    sealed class Effect : UiEffect
}
