/*
 * Declares the suspending lookup of sponsor blocks for one sponsor id.
 */
package com.pelnelor.core.data.repository

import com.pelnelor.core.model.SponsorBlock

interface SponsorBlockRepository {
    suspend fun getSponsorBlocksBySponsorId(sponsorId: String) : List<SponsorBlock>
}
