/*
 * Declares the filter contract, which has no events or effects. Its state holds the difficulty,
 * cost and time option lists, the search word, the category, the favourites flag and a count. All
 * optional fields default to none, off or zero.
 */
package com.pelnelor.core.viewModels.filter

import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.CatalogFilterOptions

interface FilterContract {
    sealed class Event : UiEvent

    /** count is the number of recipes matching the selected options. */
    data class State(
        val difficulty: List<CatalogFilterOptions>,
        val cost: List<CatalogFilterOptions>,
        val time: List<CatalogFilterOptions>,
        val searchString: String? = null,
        val category: String? = null,
        val isFavorite: Boolean = false,
        val count: Int = 0,
    ) : UiState

    sealed class Effect : UiEffect
}
