/*
 * Starts an item search on the repository as a coroutine in the class's own main scope and returns
 * the Deferred at once, so the caller chooses when to await the list of items.
 */
package com.pelnelor.core.usecase.ItemSelector

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class FetchItemsFromSearchUseCase(
    private val itemRepository: ItemRepository = MiamDI.itemRepository
) : ParameterisedUseCase<FetchItemsFromSearchUseCaseInput, Deferred<List<Item>>>
    ,CoroutineScope by MainScope() {

    private val coroutineHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            LogHandler.error("Miam error in FetchItemFromSearchUseCase $throwable")
        }

    override fun invoke(input: FetchItemsFromSearchUseCaseInput): Deferred<List<Item>> {
        // Both input fields are passed straight through, search text first and ingredient id
        // second, with no checks on empty strings.
        return async(coroutineHandler) { itemRepository.search(input.search,input.ingredientId) }
    }
}
