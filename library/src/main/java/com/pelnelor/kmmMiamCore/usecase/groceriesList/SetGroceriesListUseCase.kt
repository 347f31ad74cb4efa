/*
 * Replaces the stored groceries list and then has the basket store refresh. Both steps run in a
 * coroutine on the main scope, so invoke returns before the work runs.
 */
package com.pelnelor.kmmMiamCore.usecase.groceriesList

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

class SetGroceriesListUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val groceriesListStore: GroceriesListStore = MiamDI.groceriesListStore
) : ParameterisedUseCase<GroceriesList, Unit>, CoroutineScope by MainScope() {
    /**
     * Any exception thrown in the launched block is logged here instead of propagating, so a
     * failing update is reported but not retried.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, error ->
        LogHandler.error("Miam error in SetGroceriesListUseCase  $error")
    }

    override operator fun invoke(
        input: GroceriesList
    ) {
        launch(
            context = coroutineHandler
        ) {
            // If this throws, the refresh below is skipped and only the log entry remains.
            groceriesListStore.setGroceriesList(input)
            basketStore.dispatch(BasketAction.RefreshBasket)
        }
    }
}
