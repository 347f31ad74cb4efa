/*
 * Holds the FooterEmptyPrice view to render, defaulting to FooterEmptyPriceImp, which draws
 * nothing.
 */
package com.pelnelor.sdk.components.price.footer.empty

data class FooterEmptyPriceConfig(
    val view: FooterEmptyPrice = FooterEmptyPriceImp()
)
