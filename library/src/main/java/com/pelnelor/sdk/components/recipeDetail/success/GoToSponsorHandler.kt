/*
 * Turns a callback taking a sponsor id into one that takes a whole Sponsor.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import com.pelnelor.core.model.Sponsor

private class GoToSponsorHandler(private val goToSponsor: (String) -> Unit) :
    (Sponsor) -> Unit {
    override fun invoke(it: Sponsor) {
        goToSponsor(it.id)
    }
}
