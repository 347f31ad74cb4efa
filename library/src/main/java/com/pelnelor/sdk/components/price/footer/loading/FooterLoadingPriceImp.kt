/*
 * Default FooterLoadingPrice whose Content() emits no composables, so the slot stays blank.
 */
package com.pelnelor.sdk.components.price.footer.loading

import androidx.compose.runtime.Composable

class FooterLoadingPriceImp : FooterLoadingPrice {
    @Composable
    override fun Content() {
    }
}
