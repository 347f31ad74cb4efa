/*
 * Defines the replaceable Compose slot that draws the header of the often-deleted products
 * section.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

import androidx.compose.runtime.Composable

interface OftenDeletedProductsHeader {

    @Composable
    fun Content(
        params: OftenDeletedProductsHeaderParameters
    )
}
