/*
 * Declares the event, state and effect types a basket preview screen uses with the MVI base types:
 * user actions arrive as Events and the screen renders a State.
 */
package com.pelnelor.core.viewModels.basketPreview

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewInfo

interface BasketPreviewContract {
    sealed class Event : UiEvent {
        data class ReplaceItem(
            val entry: BasketEntry,
            val itemId: Int,
        ) : Event()

        data class RemoveRecipe(val recipeId: String) : Event()

        object KillJob : Event()
        object ToggleLine : Event()
        object CloseItemSelector : Event()
    }

    /**
     * isLoading and isRemovingRecipe are separate flags, so a recipe removal can be shown apart
     * from general loading.
     */
    data class State(
        val showLines: Boolean,
        val recipeInfo: BasicUiState<BasketPreviewInfo>,
        val recipePrice: Double,
        val recipeGuest: Int,
        val isLoading : Boolean,
        val isRemovingRecipe : Boolean
    ) : UiState

    sealed class Effect : UiEffect
}
