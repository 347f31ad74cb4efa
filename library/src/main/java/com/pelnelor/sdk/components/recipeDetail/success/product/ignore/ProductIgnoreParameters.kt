/*
 * Carries ingredient name, quantity and unit strings, a mutable guest-count flow, a default guest
 * count and a choose-product callback.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.ignore

import kotlinx.coroutines.flow.MutableStateFlow

data class ProductIgnoreParameters(
    val ingredientName: String,
    val ingredientQuantity: String,
    val ingredientUnit: String,
    val guestsCount: MutableStateFlow<Int>,
    val defaultRecipeGuest: Int,
    val chooseProduct: () -> Unit,
)
