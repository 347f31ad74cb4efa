/*
 * Contract for a replaceable Compose view that draws the header above a recipe's product list.
 */
package com.pelnelor.sdk.components.recipeDetail.success.productListHeader

import androidx.compose.runtime.Composable

interface RecipeDetailProductListHeader {
    @Composable
    fun Content(params: RecipeDetailProductListHeaderParameters)
}
