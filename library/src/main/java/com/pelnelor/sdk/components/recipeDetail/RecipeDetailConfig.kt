/*
 * Holds the configs for the recipe detail success content and an optional loader, both with
 * defaults.
 */
package com.pelnelor.sdk.components.recipeDetail

import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.RecipeDetailSuccessConfig

class RecipeDetailConfig(
    val success: RecipeDetailSuccessConfig = RecipeDetailSuccessConfig(),
    val loading: LoaderConfig? = null
)
