/*
 * Delegates basket entry work to a BasketEntryDataSource and returns whatever the data source
 * returns. Only updateBasketEntry changes its input first: it sends a copy with needPatch cleared.
 * The other three methods forward their arguments unchanged.
 */
package com.pelnelor.core.data.repository.basketEntry

import com.pelnelor.core.data.datasource.BasketEntryDataSource
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient

class BasketEntryRepositoryImp(private val basketEntryDataSource: BasketEntryDataSource) :
    BasketEntryRepository {

    override suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry {
        // The flag is set on the result of copy() and not on the argument. The entry sent for
        // update always carries needPatch false.
        val newBasketEntry = basketEntry.copy()
        newBasketEntry.needPatch = false
        return basketEntryDataSource.updateBasketEntry(newBasketEntry)
    }

    override suspend fun getBasketEntryForIngredient(
        basketId: String,
        ingredientId: String
    ): BasketEntry {
        return basketEntryDataSource.getBasketEntryForIngredient(basketId, ingredientId)
    }

    override suspend fun addProductToBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry {
        // basketId, entry, ingredient and guests are passed through as given; no validation or
        // caching happens here.
        return basketEntryDataSource.addProductToBasket(basketId, basketEntry, ingredient, guests)
    }

    override suspend fun removeProductFromBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry {
        return basketEntryDataSource.removeProductFromBasket(basketId, basketEntry, ingredient, guests)
    }
}
