/*
 * Default FooterEmptyPrice whose Content() emits no composables, so the slot stays blank.
 */
package com.pelnelor.sdk.components.price.footer.empty

import androidx.compose.runtime.Composable

class FooterEmptyPriceImp : FooterEmptyPrice {
    @Composable
    override fun Content() {
    }
}
