/*
 * Builds Sponsor values, by default with the "-1" id, name "Sponsor", an empty logo URL and no
 * relationships.
 */
package com.pelnelor.core.model.fake

import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.model.SponsorAttributes

/** Sponsors for UI previews. */
object SponsorFakeFactory {
    const val FAKE_ID = "-1"

    fun create(id: String = FAKE_ID, attributes: SponsorAttributes? = SponsorAttributes("Sponsor", "")): Sponsor =
        Sponsor(id, attributes)
}
