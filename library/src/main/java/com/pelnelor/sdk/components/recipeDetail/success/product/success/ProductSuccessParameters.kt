/*
 * Groups a product's display fields, the ingredient it matches, its basket and lock flags, and
 * four action callbacks into one value.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.success

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * guestsCount is a shared MutableStateFlow, so every holder sees count changes live, unlike the
 * fixed defaultRecipeGuest.
 */
data class ProductSuccessParameters(
    val productName: String,
    val productBrand: String,
    val productQuantity: Int,
    val productCapacityVolume: String,
    val productUnit: String,
    val productPrice: String,
    val productImage: String,
    val ingredientName: String,
    val ingredientQuantity: String,
    val ingredientUnit: String,
    val guestsCount: MutableStateFlow<Int>,
    val defaultRecipeGuest: Int,
    val numberOfRecipeConcernsByProduct: Int,
    val isLocked: Boolean,
    val isSponsored: Boolean,
    val isInBasket: Boolean,
    val ean: String,
    val replaceProduct: () -> Unit,
    val ignoreProduct: () -> Unit,
    val addProduct: () -> Unit,
    val updateProductQuantity: (Int) -> Unit
)
