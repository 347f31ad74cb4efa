/*
 * Declares the pluggable composable contract that draws a found product from its parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

import androidx.compose.runtime.Composable

interface FoundProduct {
    @Composable
    fun Content(parameters: FoundProductParameters)
}
