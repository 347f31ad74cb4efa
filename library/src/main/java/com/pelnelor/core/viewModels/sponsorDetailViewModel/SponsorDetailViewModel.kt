/*
 * Offers two ways to load sponsor blocks: from a known Sponsor or from its id.
 */
package com.pelnelor.core.viewModels.sponsorDetailViewModel

import com.pelnelor.core.model.Sponsor

interface SponsorDetailViewModel {
    fun fetchSponsorBlockByIds(sponsor: Sponsor)
    fun fetchSponsorBlockByIds(sponsorId: String)
}
