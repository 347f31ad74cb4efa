/*
 * Replaces the groceries list and then refreshes the basket, inside a coroutine launched on the
 * class's MainScope, so invoke returns at once. Both steps run in sequence in that one coroutine,
 * so the refresh is dispatched only after setGroceriesList finishes.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SetGroceriesListUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val groceriesListStore: GroceriesListStore = MiamDI.groceriesListStore
) : ParameterisedUseCase<GroceriesList, Unit>, CoroutineScope by MainScope() {

    /**
     * Logs any exception thrown in the launched block. If setGroceriesList throws, RefreshBasket
     * is never dispatched.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in SetSupplierUseCase $throwable")
    }

    override operator fun invoke(input: GroceriesList) {
        launch(coroutineHandler) {
            groceriesListStore.setGroceriesList(input)
            basketStore.dispatch(BasketAction.RefreshBasket)
        }
    }
}
