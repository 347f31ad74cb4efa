/*
 * Carries the recipe id and guest count that a price lookup needs.
 */
package com.pelnelor.kmmMiamCore.usecase.price

data class OnGetPriceAsyncUseCaseInput(
    val recipeId: String,
    val guestCount: Int
)
