/*
 * Defines the replaceable Compose slot that draws the header of the unavailable-products section.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

import androidx.compose.runtime.Composable

interface UnavailableProductsHeader {

    @Composable
    fun Content(
        params: UnavailableProductsHeaderParameters
    )
}
