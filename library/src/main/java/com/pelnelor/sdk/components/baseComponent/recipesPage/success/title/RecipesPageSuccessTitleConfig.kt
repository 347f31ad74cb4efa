/*
 * Holds the title view to render, defaulting to the built-in implementation.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success.title

data class RecipesPageSuccessTitleConfig(
    val view: RecipesPageSuccessTitle = RecipesPageSuccessTitleImp(),
)
