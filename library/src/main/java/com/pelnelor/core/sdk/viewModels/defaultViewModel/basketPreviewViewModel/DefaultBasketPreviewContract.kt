/*
 * Defines the MVI state for a basket preview: the lines wrapped in a BasicUiState, with the total
 * price and product count beside them. The sealed Event and Effect types declare no members.
 */
package com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.BasketPreviewLine

interface DefaultBasketPreviewContract {

    data class State(
        val lines: BasicUiState<List<BasketPreviewLine>>,
        val totalPrice: Double,
        val productCount: Int,
    ) : UiState

    sealed class Event : UiEvent

    sealed class Effect : UiEffect
}
