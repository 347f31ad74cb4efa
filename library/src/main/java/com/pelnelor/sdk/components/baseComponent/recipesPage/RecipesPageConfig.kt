/*
 * Holds the recipes page templates: success always has a default, while a null loading or empty
 * config makes the page fall back to default views.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.RecipesPageSuccessConfig

class RecipesPageConfig internal constructor(
    val success: RecipesPageSuccessConfig = RecipesPageSuccessConfig(),
    val loading: LoaderConfig? = null,
    val empty: EmptyPageConfig? = null
)
