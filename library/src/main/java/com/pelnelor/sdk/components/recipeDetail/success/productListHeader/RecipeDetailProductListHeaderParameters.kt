/*
 * Carries the count the header view shows as its ingredient total.
 */
package com.pelnelor.sdk.components.recipeDetail.success.productListHeader

class RecipeDetailProductListHeaderParameters(
    val productCount: Int
)
