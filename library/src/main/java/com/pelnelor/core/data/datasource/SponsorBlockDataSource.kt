/*
 * Declares the suspending lookup of all sponsor blocks for one sponsor id.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.SponsorBlock

interface SponsorBlockDataSource {

    suspend fun getSponsorBlocksBySponsorId(sponsorId: String): List<SponsorBlock>

}
