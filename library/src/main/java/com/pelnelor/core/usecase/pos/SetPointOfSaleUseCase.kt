/*
 * Switches the active point of sale from an external id. The use case skips the call when the
 * store already holds that id. Otherwise it resolves the id on the main scope through the
 * repository, using the environment's supplier id. A resolved point of sale is written to the
 * repository's shared field and to the store, and then the basket is asked to refresh. An
 * unresolved id clears the store and resets the comparator.
 */
package com.pelnelor.core.usecase.pos

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.pointOfSale.PointOfSaleRepository
import com.pelnelor.core.data.repository.pointOfSale.PointOfSaleRepositoryImp
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleAction
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.store.basketComparator.BasketComparatorStore

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SetPointOfSaleUseCase(
        private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
        private val pointOfSaleRepository: PointOfSaleRepository = MiamDI.pointOfSaleRepository,
        private val basketComparatorStore: BasketComparatorStore = MiamDI.basketComparatorStore,
        private val basketStore: BasketStore = MiamDI.basketStore,
        private val environment: Environment = MiamDI.environment
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {
    /**
     * Failures inside the launched lookup are only logged, so a failed request leaves the previous
     * selection in place.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in SetPointOfSaleUseCase $throwable")
    }

    override fun invoke(input: String) {
        // The early return avoids a repeated repository lookup and basket refresh when the same
        // external id is set twice.
        if (pointOfSaleStore.samePos(input)) return

        launch(coroutineHandler) {
            val pos = pointOfSaleRepository.getPosFormExtId(input, environment.supplierId)

            if (pos != null) {
                PointOfSaleRepositoryImp.pointOfSale = pos.id
                pointOfSaleStore.dispatch(PointOfSaleAction.SetPos(pos.id, input))
                basketStore.pushAction(BasketAction.RefreshBasket)
            } else {
                // Unknown point of sale: clear the selection and the comparator state
                pointOfSaleStore.dispatch(PointOfSaleAction.SetPos("", ""))
                basketComparatorStore.reset()
            }

        }
    }
}
