package com.pelnelor.core.usecase.ItemSelector

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import com.pelnelor.core.usecase.item.FetchItemPriceUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 *
 * Used to return the list of items linked to an ingredient, each with its price fetched
 *
 *
 * The Input is a String that represents the ingredient id
 * The Output is a list of item wrapped in [Deferred]
 *
 * See also [com.pelnelor.core.di.MiamDI] to set needed dependencies
 *
 */
internal class FetchItemsFromIngredientIdUseCase(
    private val itemRepository: ItemRepository = MiamDI.itemRepository
) : ParameterisedUseCase<String, Deferred<List<Item>>>,
    CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in FetchItemsFromSearchUseCase $exception")
    }

    /**
     * Fetches the items of the ingredient, then awaits [FetchItemPriceUseCase] for each one in turn
     */
    override operator fun invoke(input: String): Deferred<List<Item>> = async(coroutineHandler) {
        // The ingredient id goes to the repository unchanged. An empty item list gives an empty
        // result with no price fetches.
        val items = itemRepository.fetchWithIngredientId(input)

        // Prices are awaited one item at a time, so the result keeps repository order. One failed
        // price fetch fails the whole Deferred.
        return@async items.map { item ->
            FetchItemPriceUseCase().invoke(item).await()
        }
    }
}
