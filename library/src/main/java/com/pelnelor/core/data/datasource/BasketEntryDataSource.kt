/*
 * Suspend contract for per-entry basket changes; every operation returns a BasketEntry rather than
 * Unit, so callers take the returned entry as the result.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

/**
 * Entry-level basket changes; add and remove take the guest count alongside the ingredient.
 */
interface BasketEntryDataSource {
    suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry
    /**
     * The return type is non-null, so each implementation decides what happens when no entry
     * exists for the ids.
     */
    suspend fun getBasketEntryForIngredient(basketId: String, ingredientId: String): BasketEntry
    suspend fun addProductToBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry
    suspend fun removeProductFromBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry
}
