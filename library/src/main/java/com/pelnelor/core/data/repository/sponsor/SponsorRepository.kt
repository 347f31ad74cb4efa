/*
 * Contract for a suspending lookup of a sponsor by id that may yield null.
 */
package com.pelnelor.core.data.repository.sponsor

import com.pelnelor.core.model.Sponsor

interface SponsorRepository {
    suspend fun getSponsorById(sponsorId: String): Sponsor?
}
