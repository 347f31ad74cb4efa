/*
 * Resets the basket and the basket comparator in one synchronous call.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.store.basketComparator.BasketComparatorStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal class ResetBasketComparatorUseCase(
    val basketStore: BasketStore = MiamDI.basketStore,
    private val basketComparatorStore: BasketComparatorStore = MiamDI.basketComparatorStore
) : CoroutineScope by MainScope(), UseCase<Unit> {

    override operator fun invoke() {
        // The basket reset goes through the store as an action, while the comparator is reset by a
        // direct call; invoke launches nothing in its MainScope.
        basketStore.pushAction(BasketAction.ResetBasket)
        basketComparatorStore.reset()
    }
}
