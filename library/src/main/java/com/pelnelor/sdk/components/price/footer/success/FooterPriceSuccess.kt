/*
 * Composable slot contract whose Content() receives FooterPriceSuccessParameters, so
 * implementations can render from the supplied Pricing.
 */
package com.pelnelor.sdk.components.price.footer.success

import androidx.compose.runtime.Composable

interface FooterPriceSuccess {
    @Composable
    fun Content(parameters: FooterPriceSuccessParameters)
}
