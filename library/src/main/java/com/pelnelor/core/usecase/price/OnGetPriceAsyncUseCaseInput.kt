/*
 * Recipe id and guest count that select which price to compute.
 */
package com.pelnelor.core.usecase.price

data class OnGetPriceAsyncUseCaseInput(
    val recipeId: String,
    val guestCount: Int
)
