/*
 * Data handed to Ingredients.Content: the ingredient list plus current and default guest counts.
 */
package com.pelnelor.sdk.components.recipeDetail.success.ingredients

import com.pelnelor.core.model.Ingredient

data class IngredientsParameters(
    val ingredients: List<Ingredient>,
    val guestsCount: Int,
    val defaultRecipeGuest: Int,
)
