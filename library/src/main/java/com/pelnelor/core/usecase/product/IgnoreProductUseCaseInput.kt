/*
 * Holds the guest count, ingredient and basket entry that IgnoreProductUseCase reads.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

data class IgnoreProductUseCaseInput(
    val guests: Int,
    val ingredient: Ingredient,
    val basketEntry: BasketEntry,
)
