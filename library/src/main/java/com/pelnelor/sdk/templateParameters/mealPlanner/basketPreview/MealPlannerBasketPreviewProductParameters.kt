/*
 * Describes one basket preview product row: its display data, quantity and callbacks for quantity
 * changes, deletion and replacement.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

import kotlinx.coroutines.flow.Flow

data class MealPlannerBasketPreviewProductParameters(
    val id: String,
    val picture: String,
    val name: String,
    val description: String,
    val price: Double,
    val sharedRecipeCount: Int,
    val isSubstitutable: Boolean,
    val isLoading: Flow<Boolean>,
    val quantity: Int,
    val onQuantityChanged: (Int) -> Unit,
    val delete: () -> Unit,
    val changeProduct: () -> Unit,
)
