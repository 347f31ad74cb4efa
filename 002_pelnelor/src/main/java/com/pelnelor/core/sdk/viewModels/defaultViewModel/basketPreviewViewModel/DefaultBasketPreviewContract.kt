package com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel

import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.UiEffect
import com.pelnelor.kmmMiamCore.base.mvi.UiEvent
import com.pelnelor.kmmMiamCore.base.mvi.UiState
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine

interface DefaultBasketPreviewContract {

    /**
     * Only lines carries a loading state; totalPrice and productCount are plain non-null values.
     */
    data class State(
        val lines: BasicUiState<List<BasketPreviewLine>>,
        val totalPrice: Double,
        val productCount: Int,
    ) : UiState

    sealed class Event : UiEvent

    sealed class Effect : UiEffect
}
