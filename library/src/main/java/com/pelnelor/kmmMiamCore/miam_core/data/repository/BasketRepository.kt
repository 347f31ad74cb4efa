/*
 * Declares suspending basket lookup by list and point-of-sale ids, and basket update; both may
 * return null.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.core.model.Basket

interface BasketRepository {
    suspend fun getFromListAndPos(listId: String, posId: String): Basket?
    suspend fun updateBasket(basket: Basket): Basket?
}
