/*
 * Mutable builder: set view, then build() copies it into an immutable config.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.topBar

class SponsorDetailTopBarConfigBuilder {
    var view : SponsorDetailTopBar = SponsorDetailTopBarImp()

    @PublishedApi
    internal fun build() = SponsorDetailTopBarConfig(
        view = view
    )
}
