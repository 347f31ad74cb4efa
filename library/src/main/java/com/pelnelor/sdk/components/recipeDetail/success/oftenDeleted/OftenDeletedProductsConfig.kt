/*
 * Groups the header config and the product row config for the often-deleted section, each
 * defaulting to a fresh instance of its own config class.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted

import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct.OftenDeletedProductConfig

data class OftenDeletedProductsConfig(
    val header: UnavailableProductsHeaderConfig = UnavailableProductsHeaderConfig(),
    val product: OftenDeletedProductConfig = OftenDeletedProductConfig(),
)
