/*
 * Contract for a composable rendered in the card's loading state.
 */
package com.pelnelor.sdk.components.recipeCard.loading

import androidx.compose.runtime.Composable

interface RecipeCardLoading {
    @Composable
    fun Content()
}
