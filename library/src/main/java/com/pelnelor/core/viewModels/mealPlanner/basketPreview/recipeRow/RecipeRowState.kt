/*
 * Holds the display values for one recipe row: found-product count, price, and separate flags for
 * children loading, deleting and price refreshing.
 */
package com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow

data class RecipeRowState(
    val allFoundProductCount: Int,
    val recipePrice: Double,
    val childrenLoading: Boolean,
    val recipeDeleting: Boolean,
    val recipePriceRefreshing: Boolean,
)
