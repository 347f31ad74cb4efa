/*
 * Holds the loading-state view, defaulting to a new RecipeCardLoadingImp instance.
 */
package com.pelnelor.sdk.components.recipeCard.loading

data class RecipeCardLoadingConfig(
    val view: RecipeCardLoading = RecipeCardLoadingImp(),
)
