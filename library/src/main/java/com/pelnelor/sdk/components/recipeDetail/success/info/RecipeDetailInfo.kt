/*
 * Contract for a composable that draws recipe info from its parameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.info

import androidx.compose.runtime.Composable

interface RecipeDetailInfo {

    @Composable
    fun Content(parameters: RecipeDetailInfoParameters)
}
