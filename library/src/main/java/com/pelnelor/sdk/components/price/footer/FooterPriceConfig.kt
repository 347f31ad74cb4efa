/*
 * Bundles the loading, success and empty footer price configs into one immutable value.
 */
package com.pelnelor.sdk.components.price.footer

import com.pelnelor.sdk.components.price.footer.empty.FooterEmptyPriceConfig
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfig
import com.pelnelor.sdk.components.price.footer.success.FooterPriceSuccessConfig

/**
 * Each field defaults to its config's no-argument constructor, so callers override only the states
 * they need.
 */
data class FooterPriceConfig(
    val loading: FooterLoadingPriceConfig = FooterLoadingPriceConfig(),
    val success: FooterPriceSuccessConfig = FooterPriceSuccessConfig(),
    val empty: FooterEmptyPriceConfig = FooterEmptyPriceConfig()
)
