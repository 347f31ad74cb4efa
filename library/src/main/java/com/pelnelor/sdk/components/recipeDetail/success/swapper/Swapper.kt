/*
 * Declares a swappable Compose view that draws itself from SwapperParameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.swapper

import androidx.compose.runtime.Composable

interface Swapper {
    @Composable
    fun Content(params: SwapperParameters)
}
