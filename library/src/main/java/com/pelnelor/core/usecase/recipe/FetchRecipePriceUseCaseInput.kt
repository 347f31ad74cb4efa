/*
 * Carries the recipe id and guest count for a recipe price lookup.
 */
package com.pelnelor.core.usecase.recipe

data class FetchRecipePriceUseCaseInput(
    val recipeId: String,
    val guests: Int
)
