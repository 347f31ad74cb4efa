/*
 * Holds the success-state settings; topBar falls back to a new default SponsorDetailTopBarConfig
 * when omitted.
 */
package com.pelnelor.sdk.components.sponsorDetail.success

import com.pelnelor.sdk.components.sponsorDetail.success.topBar.SponsorDetailTopBarConfig

public class SponsorDetailSuccessConfig(
    public val topBar: SponsorDetailTopBarConfig = SponsorDetailTopBarConfig(),
)
