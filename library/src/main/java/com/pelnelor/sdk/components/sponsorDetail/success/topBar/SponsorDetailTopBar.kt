/*
 * Contract for any composable that renders the sponsor detail top bar.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.topBar

import androidx.compose.runtime.Composable

interface SponsorDetailTopBar {
    @Composable fun Content(params: SponsorDetailTopBarParameters)
}
