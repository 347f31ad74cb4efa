/*
 * Builds the basket entry for one ingredient id in the current basket, with its unit price filled
 * in and local ignore rules applied. invoke starts async work on the main scope. It reads the
 * basket from the basket store and loads the entry from the repository. It then prices the
 * selected item using the point-of-sale id and the environment price book, and finally checks the
 * stored ignore list. A missing basket, missing item attributes or a missing point of sale ends
 * the work with an error, which surfaces when the returned Deferred is awaited.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basketEntry.BasketEntryRepository
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Get the details of a product, so a specific ‘basket_entry’ resource, by ingredient id.
 * If the basket does not exist, an exception is thrown.
 * The selected item of the returned entry carries its unit price.
 */
class GetBasketEntryUseCase(
    private val basketEntryRepository: BasketEntryRepository = MiamDI.basketEntryRepository,
    val itemRepositoryImp: ItemRepository = MiamDI.itemRepository,
    val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
    val environment: Environment = MiamDI.environment,
    private val basketStore: BasketStore = MiamDI.basketStore
): ParameterisedUseCase<String, Deferred<BasketEntry>>, CoroutineScope by MainScope() {

    val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in GetBasketEntryUseCase $exception")
    }

    override fun invoke(input: String): Deferred<BasketEntry> {
        return async(coroutineHandler) {

            // The store must already hold a basket before invoke is called.
            val basket = basketStore.state.value.basket ?: error("No basket id found in GetBasketEntryUseCase")
            val deferredBasketEntry = basketEntryRepository.getBasketEntryForIngredient(
                basketId = basket.id,
                ingredientId = input
            )

            val basketEntry = basketEntryWithPrice(deferredBasketEntry)

            // The ignore check runs after pricing, so an ignored entry keeps its unit price.
            isIgnoredLocally(input, basketEntry)
        }
    }

    // Entries whose ingredient the user chose to ignore are marked as "ignored"
    private fun isIgnoredLocally(ingredientId: String, basketEntry: BasketEntry): BasketEntry {
        val list = UserPreferencesInstance.instance.getListOrNull("ignore_products")
        if (list != null) {
            // Example: if ignore_products holds "42", input "42" returns a copy with entryType
            // "ignored". If the entry's attributes are null, they stay null.
            if (list.contains(ingredientId)) {
                return basketEntry.copy(
                    attributes = basketEntry.attributes?.copy(entryType = "ignored")
                )
            }
        }
        return basketEntry
    }

    private suspend fun basketEntryWithPrice(basketEntry: BasketEntry): BasketEntry {
        val selectedItem = basketEntry.selectedItem
        if (selectedItem == null) {
            // An entry with no selected item is returned without a price lookup.
            return basketEntry
        }
        var itemAttributes = selectedItem.attributes ?: error("no attributes in basketEntryWithPrice of GetBasketEntryUseCase")
        val price = getItemPrice(basketEntry = basketEntry).await()
        // A price of 2.5 is stored as the string "2.5".
        itemAttributes = itemAttributes.copy(
            unitPrice = price.toString()
        )
        LogHandler.info("GetBasketEntryUseCase: ${itemAttributes.unitPrice}")

        val item = selectedItem.copy(attributes = itemAttributes)
        // The priced item is written into the existing entry in place. If relationships or their
        // selectedItem is null, the price is not attached.
        basketEntry.relationships?.selectedItem?.apply {
            this.data = item
        }
        return basketEntry
    }
    private suspend fun getItemPrice(basketEntry: BasketEntry): Deferred<Double> {
        // coroutineScope waits for its child to finish, so the returned Deferred is already
        // complete.
        return coroutineScope {
            async(coroutineHandler) {

                val item = basketEntry.selectedItem ?: error("no selected item")
                val point = pointOfSaleStore.posId ?: error("Point of sale not found or incorrect")
                val environmentBookPrice = environment.priceBook
                return@async itemRepositoryImp.getPrice(
                    item.id,
                    point,
                    environmentBookPrice
                )
            }
        }
    }

}
