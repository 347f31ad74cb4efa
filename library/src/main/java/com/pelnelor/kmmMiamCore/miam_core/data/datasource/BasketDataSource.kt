/*
 * Suspending access to a basket looked up by list and point-of-sale ids, and to saving it; both
 * may return null.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.model.Basket

interface BasketDataSource {

	suspend fun getFromListAndPos(
		listId: String,
		posId: String,
	): Basket?

	suspend fun updateBasket(basket: Basket): Basket?
}
