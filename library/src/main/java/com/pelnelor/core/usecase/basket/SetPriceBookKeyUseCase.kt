/*
 * Switches the basket's price book on the main scope and returns at once, while the work continues
 * in a coroutine. The stored basket is copied with the new priceBookKey in its attributes and
 * written through the repository. The store is then told to refresh, the key is recorded in the
 * environment, and locally held item prices are reset. If the store has no basket or the basket
 * has no attributes, the call changes nothing.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basket.BasketRepositoryImp
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SetPriceBookKeyUseCase(
    private val basketRepositoryImp: BasketRepositoryImp = MiamDI.basketRepository,
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val environment: Environment = MiamDI.environment,
    private val itemRepository: ItemRepository = MiamDI.itemRepository
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in BudgetPlannerViewModel view $exception")
    }

    override operator fun invoke(input: String) {
        launch(coroutineHandler) {
            // Both guards return before any write, so the environment keeps its old price book
            // too.
            val basket = basketStore.basket ?: return@launch
            val attr = basket.attributes ?: return@launch
            basketRepositoryImp.updateBasket(
                basket.copy(
                    attributes = attr.copy(
                        priceBookKey = input
                    )
                )
            )
            // Dispatched after the update so the store picks up the new priceBookKey.
            basketStore.dispatch(BasketAction.RefreshBasket)
            // These steps run only after the update returns normally; an exception goes to the
            // handler and skips them.
            environment.priceBook = input
            // Prices held under the previous key are dropped so they are not reused with the new
            // price book.
            itemRepository.resetLocalItemPrice()
        }
    }
}
