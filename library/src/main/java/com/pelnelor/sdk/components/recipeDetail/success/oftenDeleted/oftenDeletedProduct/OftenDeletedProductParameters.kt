/*
 * Carries display strings, a shared MutableStateFlow guest count that any holder can read or
 * change, a default guest number and a chooseProduct callback.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct

import kotlinx.coroutines.flow.MutableStateFlow

data class OftenDeletedProductParameters(
    val ingredientName: String,
    val ingredientQuantity: String,
    val ingredientUnit: String,
    val guestsCount: MutableStateFlow<Int>,
    val defaultRecipeGuest: Int,
    val chooseProduct: () -> Unit,
)
