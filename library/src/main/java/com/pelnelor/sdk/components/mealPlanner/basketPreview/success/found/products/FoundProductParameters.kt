/*
 * Carries what a FoundProduct view needs to draw one product line. It holds display data plus
 * delete, replace and quantity-change callbacks that hand user actions back to whoever built these
 * parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

class FoundProductParameters(
    val ingredientId: String,
    val ingredientName: String,
    val productName: String,
    val productCapacityUnit: String,
    val productPicture: String,
    val quantity: Int,
    val shareInRecipeCount: Int,
    val price: Double,
    val isReloading: Boolean,
    val ean: String,
    val delete: () -> Unit,
    val replace: () -> Unit,
    val onQuantityChanged: (Int) -> Unit
)
