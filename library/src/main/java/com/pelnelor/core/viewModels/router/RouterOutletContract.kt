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
        data class GoToItemSelector(val ingredientId: String? = null) : Event()
    }

    /** rvm is the recipe shown by the detail and the preview; sponsor the sponsor page's; ingredientId the item selector's. */
    data class State(
        val content: RouterContent = RouterContent.EMPTY,
        val rvm: RecipeViewModel? = null,
        val sponsor: Sponsor? = null,
        val ingredientId: String? = null,
    ) : UiState

    sealed class Effect : UiEffect
}
