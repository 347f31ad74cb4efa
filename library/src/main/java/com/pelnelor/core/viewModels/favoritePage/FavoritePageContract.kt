package com.pelnelor.core.viewModels.favoritePage

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Recipe

/**
 * A contract file to use with the [FavoritePageViewModel].
 */
interface FavoritePageContract {
    /**
     * The state of the view.
     *
     * @property favoritesRecipes The user's favorites recipes
     * @property currentPage The current page of data that is fetched
     * @property isFetchingNewPage Use to avoid making multiple requests when one of these is still in progress
     * @property noMoreData Used to check if there is no more data to fetch
     */
    data class State(
        val favoritesRecipes: BasicUiState<List<Recipe>>,
        val currentPage: Int,
        val isFetchingNewPage: Boolean,
        val noMoreData: Boolean
    ): UiState

    /**
     * The events to handle on the UI.
     */
    sealed class Event: UiEvent {
        /**
         * Carries no data, so one object serves every request; the page to load comes from
         * State.currentPage, and isFetchingNewPage and noMoreData decide whether a request is
         * made.
         */
        object LoadPage: Event()
    }

    /**
     * The effects of the view.
     */
    sealed class Effect: UiEffect
}
