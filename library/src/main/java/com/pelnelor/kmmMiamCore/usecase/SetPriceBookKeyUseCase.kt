/*
 * Writes a new price book key into the current basket's attributes, saves the changed basket
 * through the repository, then dispatches a refresh to the basket store. The work runs in a
 * coroutine on the main scope, so invoke returns before the update finishes, and errors are only
 * logged.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.basket.BasketRepositoryImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetPriceBookKeyUseCase(
    private val basketRepositoryImp: BasketRepositoryImp,
    private val basketStore: BasketStore
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {

    /**
     * Failures in the launched coroutine, such as from updateBasket, are logged here rather than
     * rethrown to the caller.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in BudgetPlannerViewModel view $throwable")
    }

    override fun invoke(input: String) {
        launch(coroutineHandler) {
            // If no basket or no attributes are loaded yet, the call does nothing.
            val basket = basketStore.basket ?: return@launch
            val attributes = basket.attributes ?: return@launch
            val basketUpdated = basket.copy(attributes = attributes.copy(priceBookKey = input))
            basketRepositoryImp.updateBasket(basketUpdated)
            // The refresh is dispatched only after updateBasket returns, so it follows the saved
            // change.
            basketStore.dispatch(BasketAction.RefreshBasket)
        }
    }

    companion object {
        /**
         * create is built once, when the companion object is first used, and is then shared by
         * every caller.
         */
        val create = SetPriceBookKeyUseCase(
            basketRepositoryImp = MiamDI.basketRepository,
            basketStore = MiamDI.basketStore
        )
    }
}
