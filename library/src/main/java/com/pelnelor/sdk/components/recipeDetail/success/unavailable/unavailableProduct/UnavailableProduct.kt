/*
 * Contract for a composable that renders one unavailable product from its parameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct

import androidx.compose.runtime.Composable

interface UnavailableProduct {
    @Composable
    fun Content(parameters: ProductUnavailableParameters)
}
