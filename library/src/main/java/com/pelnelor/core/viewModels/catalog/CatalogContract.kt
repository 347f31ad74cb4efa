/*
 * Declares the catalog contract. Its events go to favourites or back. Its state gives the category
 * list, the page and dialog content, whether the dialog is open, and an optional category title
 * and subtitle.
 */
package com.pelnelor.core.viewModels.catalog

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.Package

interface CatalogContract {
    sealed class Event : UiEvent {
        object GoToFavorite : Event()
        object GoBack : Event()
    }

    data class State(
        val categories: BasicUiState<List<Package>>,
        val content: CatalogContent,
        val dialogIsOpen: Boolean,
        val dialogContent: DialogContent,
        val categoryTitle: String? = null,
        val categorySubtitle: String? = null,
    ) : UiState

    sealed class Effect : UiEffect
}
