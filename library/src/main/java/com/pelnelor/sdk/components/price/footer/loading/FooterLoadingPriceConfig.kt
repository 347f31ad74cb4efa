/*
 * Holds the FooterLoadingPrice view to render, defaulting to FooterLoadingPriceImp, which draws
 * nothing.
 */
package com.pelnelor.sdk.components.price.footer.loading

data class FooterLoadingPriceConfig(
    val view: FooterLoadingPrice = FooterLoadingPriceImp()
) {
}
