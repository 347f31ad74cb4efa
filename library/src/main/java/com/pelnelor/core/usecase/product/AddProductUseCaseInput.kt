/*
 * Carries the guest count, the ingredient and the basket entry that a product is added for.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

data class AddProductUseCaseInput(
    val guests: Int,
    val ingredient: Ingredient,
    val basketEntry: BasketEntry
)
