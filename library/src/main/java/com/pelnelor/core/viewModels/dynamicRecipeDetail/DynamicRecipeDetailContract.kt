/*
 * Declares the MVI state, event and effect types for a recipe detail screen. State pairs a
 * BasicUiState-wrapped recipe with its id and a like flag.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetail

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe

interface DynamicRecipeDetailContract {

    data class State(
        val recipe: BasicUiState<Recipe>,
        val recipeId: String,
        val likeIsEnable: Boolean
    ) : UiState

    sealed class Event : UiEvent {
        data class SetRecipeId(val recipeId: String) : Event()
        data class UpdateGuests(val guests: Int) : Event()
        object AddAllRemainingIngredients : Event()
        object Reset : Event()
    }


    /**
     * Has no subclasses, so no value of this effect type can be created.
     */
    sealed class Effect : UiEffect
}
