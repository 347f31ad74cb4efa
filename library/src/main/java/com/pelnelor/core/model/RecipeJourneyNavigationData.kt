/*
 * Groups recipe, ingredient, guest and basket-entry values with a callback that takes a String
 * into one read-only value; unlike RecipeInfos, it has no serialization annotation.
 */
package com.pelnelor.core.model

data class RecipeJourneyNavigationData(
    val recipeId: String,
    val ingredientId: String,
    val ingredientName: String,
    val ingredientQuantity: Int,
    val ingredientUnit: String,
    val guestCount: Int,
    val defaultRecipeGuest: Int,
    val basketEntry: BasketEntry,
    val isASubstitution: Boolean,
    val updateProductFromItemSelector: (String) -> Unit
)
