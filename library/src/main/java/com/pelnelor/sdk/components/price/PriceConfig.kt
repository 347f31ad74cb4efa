/*
 * Groups the configs for five price displays into one value; each field defaults to its own
 * no-argument config, so callers override only the parts they change.
 */
package com.pelnelor.sdk.components.price

import com.pelnelor.sdk.components.price.empty.EmptyPriceConfig
import com.pelnelor.sdk.components.price.footer.FooterPriceConfig
import com.pelnelor.sdk.components.price.footer.loading.FooterLoadingPriceConfig as LoadingPriceConfig
import com.pelnelor.sdk.components.price.productPrice.ProductPriceConfig
import com.pelnelor.sdk.components.price.recipePrice.RecipePriceConfig

data class PriceConfig(
    val productPrice: ProductPriceConfig = ProductPriceConfig(),
    val recipePrice: RecipePriceConfig = RecipePriceConfig(),
    val loadingPrice: LoadingPriceConfig = LoadingPriceConfig(),
    val emptyPrice: EmptyPriceConfig = EmptyPriceConfig(),
    val footerPrice: FooterPriceConfig = FooterPriceConfig(),
)
