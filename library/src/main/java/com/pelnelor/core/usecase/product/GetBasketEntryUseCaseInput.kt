/*
 * Bundles an ingredient id and a guest count, compared by value.
 */
package com.pelnelor.core.usecase.product

data class GetBasketEntryUseCaseInput(
    val ingredientId: String,
    val guests: Int,
)
