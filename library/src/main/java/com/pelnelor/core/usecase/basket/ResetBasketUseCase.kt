/*
 * Resets the basket for the current point of sale. It clears the comparator store at once, then
 * asks the repository for a fresh basket on the main scope. On success it logs, sends a
 * "recipe.reset" analytics event and pushes a BasketReset notification carrying the new basket.
 * Callers await the returned Deferred, which yields null when no posId is set or the repository
 * returns no basket.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.data.repository.basket.BasketRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basketComparator.BasketComparatorStore

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

internal class ResetBasketUseCase(
    private val basketRepository: BasketRepository = MiamDI.basketRepository,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
    private val analyticsService: Analytics = MiamDI.analyticsService,
    private val basketComparatorStore: BasketComparatorStore = MiamDI.basketComparatorStore,
    private val basketNotifier: Notifier<BasketNotification> = MiamDI.basketNotifier
) : UseCase<Deferred<Basket?>>, CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in SetSupplierUseCase $exception")
    }

    override operator fun invoke(): Deferred<Basket?> {
        // This runs synchronously before the coroutine starts, so comparator state is cleared even
        // when the reset later yields null or throws.
        basketComparatorStore.reset()
        return async(coroutineHandler) {
            pointOfSaleStore.getPosId()?.let { posId ->
                val newBasket = basketRepository.resetBasket(posId) ?: return@let null
                LogHandler.debug("Reset basket with posId $posId and new basketId ${newBasket.id}")
                analyticsService.sendEvent("recipe.reset", "", Analytics.PlausibleProps())
                // Listeners get the new basket before the Deferred completes.
                basketNotifier.push(BasketNotification.BasketReset(newBasket))
                newBasket
            }
        }
    }
}
