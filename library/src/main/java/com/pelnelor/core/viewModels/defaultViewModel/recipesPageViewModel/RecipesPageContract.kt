/*
 * Declares the MVI contract for a paged recipe list: State carries the recipes load status and
 * whether a page fetch is running, while Event and Effect define no subtypes.
 */
package com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe

interface RecipesPageContract {
    sealed class Event : UiEvent

    data class State(
        val recipes: BasicUiState<List<Recipe>>,
        val isFetchingNewPage: Boolean,
    ) : UiState

    sealed class Effect : UiEffect
}
