/*
 * Event, state and effect types for the preferences screen. GoToSearch and GoBack only switch
 * State.content, and each tag list pairs a tag with whether it is checked.
 */
package com.pelnelor.core.viewModels.preferences

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.model.CheckableTag

interface PreferencesContract {
    sealed class Event : UiEvent {
        object GoToSearch : Event()
        object GoBack : Event()
    }

    /** recipesFound counts the recipes matching the preferences being edited. */
    data class State(
        val basicState: BasicUiState<Unit>,
        val content: PreferencesContent,
        val guests: Int?,
        val recipesFound: Int,
        val diets: List<CheckableTag>,
        val ingredients: List<CheckableTag>,
        val equipments: List<CheckableTag>,
    ) : UiState

    /**
     * No effects are declared, so the view model sends none.
     */
    sealed class Effect : UiEffect
}
