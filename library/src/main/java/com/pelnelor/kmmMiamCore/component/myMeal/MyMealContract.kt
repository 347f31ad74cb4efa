/*
 * Declares the MVI contract for the my-meal component: state holding basket preview lines both
 * inside a BasicUiState and as a nullable plain list, plus a recipe-removal event.
 */
package com.pelnelor.kmmMiamCore.component.myMeal

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.BasketPreviewLine

interface MyMealContract {
    data class State(
        val lines: BasicUiState<List<BasketPreviewLine>>,
        val bpls: List<BasketPreviewLine>?,
    ) : UiState

    sealed class Event : UiEvent {
        /**
         * Names the recipe to remove by its id only.
         */
        data class RemoveRecipe(val recipeId: kotlin.String) : Event()
    }

    sealed class Effect : UiEffect
}
