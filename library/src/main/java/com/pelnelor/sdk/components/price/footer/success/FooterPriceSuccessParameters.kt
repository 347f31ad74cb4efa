/*
 * Bundles the Pricing value that FooterPriceSuccess.Content() receives as its only input.
 */
package com.pelnelor.sdk.components.price.footer.success

import com.pelnelor.core.model.Pricing

data class FooterPriceSuccessParameters(
    val price: Pricing
)
