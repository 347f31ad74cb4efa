/*
 * Tracks whether the user likes one recipe. Setting recipe fetches its like, and toggleLike either
 * creates a like or flips the current one. Both paths end in setLike, which stores the result and
 * publishes isLiked. toggleLike does nothing until recipe is set.
 */
package com.pelnelor.core.viewModels.recipeLike

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecipeLike
import com.pelnelor.core.model.RecipeLikeAttributes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** Whether the user likes a recipe; a like that is past counts as not liked. */
class LikeButtonViewModel :
    BaseViewModel<RecipeLikeContract.Event, RecipeLikeContract.State, RecipeLikeContract.Effect>() {
    /**
     * Null until a fetch or toggle returns a like; while it is null, toggleLike creates a like
     * rather than updating one.
     */
    private var like: RecipeLike? = null
    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in LikeButtonViewModel $e") }

    /** The recipe id; setting it fetches the like. */
    var recipe: String? = null
        set(value) {
            field = value
            // Loading is shown first; a null id resets the id but starts no fetch.
            setState { copy(recipeId = value, isLiked = BasicUiState.Loading) }
            value?.let { id -> launch(coroutineHandler) { setLike(MiamDI.recipeLikeRepository.getRecipeLikes(listOf(id)).firstOrNull()) } }
        }

    override fun createInitialState() = RecipeLikeContract.State()

    override fun handleEvent(event: RecipeLikeContract.Event) {}

    fun toggleLike() {
        val recipeId = recipe ?: return
        launch(coroutineHandler) {
            val current = like
            // The recipe id is parsed as an Int, so a non-numeric id throws inside the coroutine
            // and is only logged by coroutineHandler.
            setLike(
                if (current == null) MiamDI.recipeLikeRepository.createRecipeLike(RecipeLike(attributes = RecipeLikeAttributes(recipeId.toInt())))
                else MiamDI.recipeLikeRepository.updateRecipeLike(current.copy(attributes = current.attributes?.let { it.copy(isPast = !it.isPast) }))
            )
        }
    }

    private fun setLike(recipeLike: RecipeLike?) {
        like = recipeLike
        setState { copy(isLiked = BasicUiState.Success(recipeLike?.attributes?.isPast == false)) }
    }
}
