/*
 * Defines the MVI state for a recipes page: the recipe list wrapped in a BasicUiState, plus a flag
 * set while another page is being fetched. Event and Effect are empty sealed types.
 */
package com.pelnelor.core.sdk.viewModels.defaultViewModel.recipesPageViewModel

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe

interface RecipesPageContract {

  data class State(
      val recipes: BasicUiState<List<Recipe>>,
      val isFetchingNewPage: Boolean,
  ) : UiState

  sealed class Event : UiEvent {}

  sealed class Effect : UiEffect {}
}
