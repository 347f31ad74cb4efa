/*
 * Holds the empty-state view, defaulting to a new RecipeCardEmptyImp instance.
 */
package com.pelnelor.sdk.components.recipeCard.empty

data class RecipeCardEmptyConfig(val view: RecipeCardEmpty = RecipeCardEmptyImp())
