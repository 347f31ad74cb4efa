/*
 * Forwards a list of quantity changes to the basket store as a single UpdateBasketEntriesDiff
 * action. The store does the actual work.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

internal class UpdateBasketWithEntriesDifferentialUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore
) : ParameterisedUseCase<List<AlterQuantityBasketEntry>, Job>, CoroutineScope by MainScope() {

    /**
     * The list is passed through unfiltered, even when empty. The returned Job comes from the
     * store, so callers can wait on it.
     */
    override operator fun invoke(input: List<AlterQuantityBasketEntry>): Job =
        basketStore.dispatch(BasketAction.UpdateBasketEntriesDiff(input))
}
