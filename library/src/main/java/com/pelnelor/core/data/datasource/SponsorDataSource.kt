/*
 * Declares the suspending lookup of a single Sponsor by its id.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Sponsor

interface SponsorDataSource {

    suspend fun getSponsorById(sponsorId: String): Sponsor

}
