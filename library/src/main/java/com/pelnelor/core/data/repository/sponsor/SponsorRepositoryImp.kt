/*
 * Serves the sponsor lookup by delegating straight to the injected data source and returning its
 * result, null included, unchanged.
 */
package com.pelnelor.core.data.repository.sponsor

import com.pelnelor.core.data.datasource.SponsorDataSource
import com.pelnelor.core.model.Sponsor

class SponsorRepositoryImp(
    private val sponsorDataSource: SponsorDataSource
) : SponsorRepository {

    override suspend fun getSponsorById(sponsorId: String): Sponsor? {
        return sponsorDataSource.getSponsorById(sponsorId)
    }
}
