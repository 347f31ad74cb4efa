/*
 * Declares the messages a recipe screen's view model handles. Events load a recipe by id or by
 * suggestion criteria, open the detail, or signal an error, and the state pairs the load status
 * with like and cart flags.
 */
package com.pelnelor.core.viewModels.recipe

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.SuggestionsCriteria

interface RecipeContract {
    sealed class Event : UiEvent {
        data class FetchRecipeFromId(val recipeId: String) : Event()
        data class FetchRecipeFromCriteria(val criteria: SuggestionsCriteria) : Event()
        object GoToDetail : Event()
        object Error : Event()
    }

    /** recipeState is Success(recipe) once the recipe and its price are loaded. */
    data class State(
        val recipeState: BasicUiState<Recipe>,
        val recipe: Recipe?,
        val recipeId: String,
        val isInCart: Boolean,
        val likeIsEnable: Boolean,
    ) : UiState

    /**
     * Has no subclasses, so no effect value can be created.
     */
    sealed class Effect : UiEffect
}
