/*
 * Runs one autocomplete request at a time for the typed text and keeps its result in
 * searchProposal.
 */
package com.pelnelor.core.viewModels.preferencesSearch

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Tags whose name starts with the searched text, to add as ingredient preferences. */
class PreferencesSearchViewModel :
    BaseViewModel<PreferencesSearchContract.Event, PreferencesSearchContract.State, PreferencesSearchContract.Effect>() {
    /**
     * A failed request is only logged, so searchProposal stays Loading.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in preferences search $e") }
    private var searchJob: Job? = null

    override fun createInitialState() = PreferencesSearchContract.State(BasicUiState.Empty)

    override fun handleEvent(event: PreferencesSearchContract.Event) {}

    fun search(text: String) {
        // Cancelling first means only the latest text can set the result. Blank text also cancels
        // and goes back to Empty.
        searchJob?.cancel()
        if (text.isBlank()) return resetState()
        setState { copy(searchProposal = BasicUiState.Loading) }
        searchJob = launch(coroutineHandler) {
            val tags = MiamDI.tagsRepository.autocompleteTag(text)
            setState { copy(searchProposal = if (tags.isEmpty()) BasicUiState.Empty else BasicUiState.Success(tags)) }
        }
    }

    /**
     * createInitialState is called again, so the state becomes a new Empty proposal.
     */
    fun resetState() = setState { createInitialState() }
}
