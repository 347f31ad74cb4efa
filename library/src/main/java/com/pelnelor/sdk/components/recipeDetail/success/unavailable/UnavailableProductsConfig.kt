/*
 * Holds the unavailable-products section's settings: one config for its header and one shared by
 * every product row, each defaulting to its own default instance.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable

import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct.UnavailableProductConfig

data class UnavailableProductsConfig(
    val header: UnavailableProductsHeaderConfig = UnavailableProductsHeaderConfig(),
    val product: UnavailableProductConfig = UnavailableProductConfig()
)
