package com.pelnelor.core.sdk.data.repository

import com.pelnelor.kmmMiamCore.miam_core.model.SponsorBlock

/**
 * Fetches sponsor blocks for one sponsor; implementations choose the data source.
 */
interface SponsorBlockRepository {
    suspend fun getSponsorBlocksBySponsorId(sponsorId: String) : List<SponsorBlock>
}
