/*
 * Declares the MVI event, state and effect types for a recipe's like status.
 */
package com.pelnelor.core.viewModels.recipeLike

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState

interface RecipeLikeContract {
    sealed class Event : UiEvent

    /**
     * The like flag starts as Loading with no recipe id set.
     */
    data class State(
        val recipeId: String? = null,
        val isLiked: BasicUiState<Boolean> = BasicUiState.Loading
    ) : UiState

    sealed class Effect : UiEffect
}
