/*
 * Fetches one sponsor by id, without blocking the caller. The class delegates to MainScope, so its
 * calls share one supervisor job on the main dispatcher.
 */
package com.pelnelor.core.usecase.sponsor

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.sponsor.SponsorRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Sponsor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class FetchSponsorUseCase(
    private val sponsorRepository: SponsorRepository = MiamDI.sponsorRepository
) : ParameterisedUseCase<String, Deferred<Sponsor?>>, CoroutineScope by MainScope() {
    override fun invoke(input: String): Deferred<Sponsor?> {
        // No exception handler is given, so a repository failure is rethrown to whoever awaits
        // this Deferred.
        return async {
            sponsorRepository.getSponsorById(sponsorId = input)
        }
    }
}
