/*
 * Contract for a swappable Compose footer, drawn from one parameters object.
 */
package com.pelnelor.sdk.components.recipeDetail.success.footer

import androidx.compose.runtime.Composable

interface RecipeDetailSuccessFooter {
    @Composable
    fun Content(parameters: RecipeDetailSuccessFooterParameters)
}
