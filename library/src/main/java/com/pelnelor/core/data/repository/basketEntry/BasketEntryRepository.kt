/*
 * Declares the suspending operations for reading and changing a single basket entry, meaning one
 * ingredient's line in a basket. The add and remove calls scale by guest count.
 */
package com.pelnelor.core.data.repository.basketEntry

import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

interface BasketEntryRepository {

    suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry
    suspend fun getBasketEntryForIngredient(basketId: String, ingredientId: String): BasketEntry
    /**
     * Both add and remove return the resulting entry, so callers replace their copy with it.
     */
    suspend fun addProductToBasket(
        basketId: String, basketEntry: BasketEntry, ingredient: Ingredient,
        guests: Int
    ): BasketEntry

    suspend fun removeProductFromBasket(
        basketId: String, basketEntry: BasketEntry, ingredient: Ingredient,
        guests: Int
    ): BasketEntry
}
