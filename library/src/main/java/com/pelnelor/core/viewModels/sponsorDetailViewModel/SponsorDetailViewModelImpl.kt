/*
 * Loads a sponsor's blocks on the main dispatcher and publishes each stage as a new state copy
 * through a StateFlow. Each fetch first sets the blocks to Loading. A launched coroutine then
 * awaits the use cases and writes Success. Errors are only logged, so the state stays at Loading.
 */
package com.pelnelor.core.viewModels.sponsorDetailViewModel

import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.usecase.sponsor.FetchSponsorBlockByIdUseCase
import com.pelnelor.core.usecase.sponsor.FetchSponsorUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SponsorDetailViewModelImpl : CoroutineScope by CoroutineScope(Dispatchers.Main), SponsorDetailViewModel {
    /**
     * Starts in Loading with no sponsor until a fetch fills them.
     */
    private val _uiState: MutableStateFlow<SponsorDetailState> = MutableStateFlow(SponsorDetailState(sponsorBlocks = BasicUiState.Loading))
    val state: StateFlow<SponsorDetailState> = _uiState

    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in SponsorDetailViewModelImpl $e") }

    override fun fetchSponsorBlockByIds(sponsor: Sponsor) {
        // The sponsor is already known, so it is stored at once and only the blocks are fetched.
        _uiState.value = state.value.copy(sponsorBlocks = BasicUiState.Loading, sponsor = sponsor)

        launch(coroutineHandler) {
            val sponsorBlocks = FetchSponsorBlockByIdUseCase().invoke(sponsor.id).await()
            // A null result becomes an empty list, and blocks of unknown type are dropped.
            _uiState.value = state.value.copy(sponsorBlocks = BasicUiState.Success(sponsorBlocks.orEmpty().filter { it.isAnKnownBlockType() }))
        }
    }

    override fun fetchSponsorBlockByIds(sponsorId: String) {
        // Any previous sponsor stays visible until the Success update replaces it.
        _uiState.value = state.value.copy(sponsorBlocks = BasicUiState.Loading)

        launch(coroutineHandler) {
            // The two calls are awaited in turn, so a failure in either means nothing is written.
            val sponsor = FetchSponsorUseCase().invoke(sponsorId).await()
            val sponsorBlocks = FetchSponsorBlockByIdUseCase().invoke(sponsorId).await()
            _uiState.value = state.value.copy(sponsorBlocks = BasicUiState.Success(sponsorBlocks.orEmpty().filter { it.isAnKnownBlockType() }), sponsor = sponsor)
        }
    }
}
