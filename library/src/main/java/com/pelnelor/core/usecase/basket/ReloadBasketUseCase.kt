/*
 * Fetches the current basket for the active point of sale and returns it as a Deferred started on
 * the main scope. The point-of-sale id comes from the store, then the repository looks up that
 * point of sale's basket. A missing id or a missing basket throws inside async, so the caller only
 * sees the failure when it awaits the result.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.data.repository.basket.BasketRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.store.PointOfSaleStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class ReloadBasketUseCase(
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
    private val basketRepository: BasketRepository = MiamDI.basketRepository,
) : CoroutineScope by MainScope(), UseCase<Deferred<Basket>> {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in ReloadBasketUseCase $exception")
    }

    override operator fun invoke(): Deferred<Basket> {
        // async starts at once, and the caller awaits the Deferred for either the basket or the
        // exception.
        return async(coroutineHandler) {
            val currentPos = pointOfSaleStore.getPosId() ?: throw IllegalStateException("PosId not found in AddProductUseCase()")
            val basket = basketRepository.getCurrentBasketFromPos(posId = currentPos)
            // The elvis expression is the block's last value, so a non-null basket becomes the
            // Deferred's result.
            basket ?: throw IllegalStateException("Current basket not found in AddProductUseCase()")
        }
    }
}
