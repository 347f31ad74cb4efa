/*
 * Holds the FooterPriceSuccess view to render, defaulting to a new FooterPriceSuccessImp instance.
 */
package com.pelnelor.sdk.components.price.footer.success

data class FooterPriceSuccessConfig(
    val view: FooterPriceSuccess = FooterPriceSuccessImp()
)
