/*
 * Selects the success-state renderer, defaulting to RecipeCardSuccessImp when none given.
 */
package com.pelnelor.sdk.components.recipeCard.success

data class RecipeCardSuccessConfig(
    val view: RecipeCardSuccess = RecipeCardSuccessImp(),
)
