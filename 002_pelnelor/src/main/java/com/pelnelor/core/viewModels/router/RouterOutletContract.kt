package com.pelnelor.core.viewModels.router

import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

interface RouterOutletContract {
    sealed class Event : UiEvent {
        data class GoToDetail(val vmRecipe: RecipeViewModel) : Event()
        data class GoToPreview(val recipeId: String, val vmRecipe: RecipeViewModel) : Event()
        data class GoToSponsor(val sponsor: Sponsor) : Event()
        object GoToItemSelector : Event()
    }

    /** rvm is the recipe shown by the detail and the preview; sponsor the sponsor page's. */
    data class State(
        val content: RouterContent = RouterContent.EMPTY,
        val rvm: RecipeViewModel? = null,
        val sponsor: Sponsor? = null,
    ) : UiState

    sealed class Effect : UiEffect
}
