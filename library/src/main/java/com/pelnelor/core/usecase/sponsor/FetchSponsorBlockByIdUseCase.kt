/*
 * Fetches the sponsor blocks of one sponsor by id, without blocking the caller. Each call starts a
 * coroutine in the class's own scope, and the caller awaits the Deferred to get the list or null.
 */
package com.pelnelor.core.usecase.sponsor

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.SponsorBlockRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.SponsorBlock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * [FetchSponsorBlockByIdUseCase] provides a way to fetch the sponsor blocks of a sponsor by its id;
 * errors are logged by an exception handler.
 */
class FetchSponsorBlockByIdUseCase(
    private val sponsorBlockRepository: SponsorBlockRepository = MiamDI.sponsorBlockRepository
) : ParameterisedUseCase<String, Deferred<List<SponsorBlock>?>>, CoroutineScope by MainScope() {

    /**
     * Built once and passed to every async call, so every fetch uses the same logging handler.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in FetchSponsorBlockByIdUseCase $exception")
    }

    /**
     * Returns at once; the Deferred carries the repository's result, which may be null.
     */
    override operator fun invoke(input: String): Deferred<List<SponsorBlock>?> {
        // MainScope puts this child under one supervisor job on the main dispatcher, so one failed
        // fetch does not cancel the others.
        return async(coroutineHandler) {
            sponsorBlockRepository.getSponsorBlocksBySponsorId(input)
        }
    }
}
