/*
 * Looks up the current price of an item and returns a copy of the item with that price filled in.
 * The lookup uses the point of sale id from the store and the price book from the environment. It
 * runs as a coroutine in this use case's own MainScope, so it runs on the main dispatcher. The
 * caller gets a Deferred it must await.
 */
package com.pelnelor.core.usecase.item

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

internal class FetchItemPriceUseCase(
    private val itemRepository: ItemRepository = MiamDI.itemRepository,
    private val environment: Environment = MiamDI.environment,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
) : ParameterisedUseCase<Item, Deferred<Item>>, CoroutineScope by MainScope() {

    /**
     * Logs any uncaught failure reported to this handler for coroutines started by invoke.
     */
    private val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in FetchItemsFromSearchUseCase $exception")
    }

    override fun invoke(input: Item): Deferred<Item> {

        return async(coroutineHandler) {
            // With no point of sale id, error() throws IllegalStateException, so awaiting the
            // Deferred rethrows it.
            val posId = pointOfSaleStore.posId ?: error("No point of sale id found in AddProductUseCase")
            val price = itemRepository.getPrice(input.id, posId, environment.priceBook)
            // Only attributes change. When attributes is null the copy keeps null, so the fetched
            // price is dropped.
            input.copy(
                attributes = input.attributes?.copy(
                    price = price.toString()
                )
            )
        }
    }
}
