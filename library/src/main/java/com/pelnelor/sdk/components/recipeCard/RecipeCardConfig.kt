/*
 * Bundles a recipe card's three per-state settings (success, empty and loading), each defaulting
 * to a freshly constructed config with its own defaults.
 */
package com.pelnelor.sdk.components.recipeCard

import com.pelnelor.sdk.components.recipeCard.empty.RecipeCardEmptyConfig
import com.pelnelor.sdk.components.recipeCard.loading.RecipeCardLoadingConfig
import com.pelnelor.sdk.components.recipeCard.success.RecipeCardSuccessConfig

data class RecipeCardConfig(
    val success: RecipeCardSuccessConfig = RecipeCardSuccessConfig(),
    val empty: RecipeCardEmptyConfig = RecipeCardEmptyConfig(),
    val loading: RecipeCardLoadingConfig = RecipeCardLoadingConfig(),
)
