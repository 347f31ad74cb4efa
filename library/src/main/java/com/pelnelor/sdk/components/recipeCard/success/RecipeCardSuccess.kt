/*
 * Declares the swappable Compose renderer for a recipe card's success state.
 */
package com.pelnelor.sdk.components.recipeCard.success

import androidx.compose.runtime.Composable

interface RecipeCardSuccess {
    @Composable
    fun Content(params: RecipeCardSuccessParams)
}
