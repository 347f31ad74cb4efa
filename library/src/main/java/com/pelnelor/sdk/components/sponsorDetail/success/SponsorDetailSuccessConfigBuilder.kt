/*
 * Builds a SponsorDetailSuccessConfig from a topBar value that starts at its default and is
 * replaced each time the topBar lambda runs.
 */
package com.pelnelor.sdk.components.sponsorDetail.success

import com.pelnelor.sdk.components.sponsorDetail.success.topBar.SponsorDetailTopBarConfig
import com.pelnelor.sdk.components.sponsorDetail.success.topBar.SponsorDetailTopBarConfigBuilder

public class SponsorDetailSuccessConfigBuilder {
    public var topBar: SponsorDetailTopBarConfig = SponsorDetailTopBarConfig()

    public inline fun topBar(init: SponsorDetailTopBarConfigBuilder.() -> Unit) {
        topBar = SponsorDetailTopBarConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): SponsorDetailSuccessConfig =
        SponsorDetailSuccessConfig(
            topBar = topBar,
        )
}
