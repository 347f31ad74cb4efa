/*
 * Declares a swappable Compose view that renders a recipe's steps.
 */
package com.pelnelor.sdk.components.recipeDetail.success.steps

import androidx.compose.runtime.Composable

interface RecipeDetailSteps {
    @Composable
    fun Content(params: RecipeDetailStepsParamters)
}
