/*
 * Implements BasketRepository by passing each call unchanged to the injected BasketDataSource, so
 * results and nulls come straight from it.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketDataSource
import com.pelnelor.core.model.Basket

class BasketRepositoryImp(private val basketDataSource: BasketDataSource): BasketRepository {


    override suspend fun getFromListAndPos(listId: String, posId: String) : Basket? {
        return basketDataSource.getFromListAndPos(listId, posId)
    }

    /**
     * Unlike the entry repositories, this clears no flag and hands over the basket as given.
     */
    override suspend fun updateBasket(basket: Basket) : Basket? {
       return basketDataSource.updateBasket(basket)
    }

}
