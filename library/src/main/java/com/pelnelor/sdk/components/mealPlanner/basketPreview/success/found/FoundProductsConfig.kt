/*
 * Holds the configuration for the found-products section, with a default product configuration.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products.FoundProductConfig

class FoundProductsConfig(
    val product: FoundProductConfig = FoundProductConfig(),
)
