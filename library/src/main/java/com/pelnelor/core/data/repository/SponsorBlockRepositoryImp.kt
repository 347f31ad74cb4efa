/*
 * Serves the sponsor block lookup by passing each call unchanged to the injected data source,
 * adding no caching, filtering or error handling.
 */
package com.pelnelor.core.data.repository

import com.pelnelor.core.data.datasource.SponsorBlockDataSource
import com.pelnelor.core.model.SponsorBlock

class SponsorBlockRepositoryImp(
    private val sponsorBlockDataSource: SponsorBlockDataSource
) : SponsorBlockRepository {

    override suspend fun getSponsorBlocksBySponsorId(sponsorId: String): List<SponsorBlock> {
        return sponsorBlockDataSource.getSponsorBlocksBySponsorId(sponsorId)
    }
}
