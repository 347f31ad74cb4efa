/*
 * Declares a swappable Compose view that renders a recipe's title, times and difficulty.
 */
package com.pelnelor.sdk.components.recipeDetail.success.tag

import androidx.compose.runtime.Composable

interface RecipeDetailSuccessTag {
    @Composable
    fun Content(params: RecipeDetailSuccessTagParameters)
}
