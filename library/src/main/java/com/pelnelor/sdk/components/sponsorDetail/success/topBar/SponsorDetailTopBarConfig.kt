/*
 * Holds which top bar view is used; the built-in row by default.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.topBar

class SponsorDetailTopBarConfig(
    val view: SponsorDetailTopBar = SponsorDetailTopBarImp(),
)
