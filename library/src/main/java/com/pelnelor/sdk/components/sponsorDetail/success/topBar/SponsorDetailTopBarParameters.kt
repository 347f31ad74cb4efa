/*
 * Inputs for the top bar: an optional logo to load and a back-click callback.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.topBar

class SponsorDetailTopBarParameters(
    val sponsorLogo: String?,
    val onPrevious: () -> Unit,
)
