/*
 * Resolves a recipe's price as a Deferred started in the executor's coroutine scope. It first
 * checks the basket store's current snapshot, then uses the point-of-sale store's current id for a
 * repository lookup that includes the guest count. Both stores are read once, when the coroutine
 * runs, and are not observed afterwards. A shared instance is built from MiamDI when the companion
 * object loads.
 */
package com.pelnelor.kmmMiamCore.usecase.price

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.base.executor.MainExecutor
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.price.PricingRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class OnGetPriceAsyncUseCase(
    private val basketStore: BasketStore,
    private val pricingRepository: PricingRepository,
    private val pointOfSaleStore: PointOfSaleStore
) : MainExecutor(),
    ParameterisedUseCase<OnGetPriceAsyncUseCaseInput, Deferred<Double>> {

    // Uses the price already known in the basket preview, otherwise asks the pricing repository
    override fun invoke(
        input: OnGetPriceAsyncUseCaseInput
    ): Deferred<Double> = async(coroutineHandler) {
        // Example: a preview entry that is a recipe with id "r1" and price 12.5 gives 12.5 with no
        // repository call. A non-recipe entry or a null price falls through to the repository, and
        // a missing point-of-sale id yields 0.0.
        basketStore.observeState().value.basketPreview
            ?.find { it.isRecipe && it.id == input.recipeId }?.price
            ?: (pointOfSaleStore.observeState().value.idPointOfSale?.let { idPointOfSale ->
                pricingRepository.getRecipePrice(
                    input.recipeId,
                    idPointOfSale,
                    input.guestCount
                ).price
            } ?: 0.0)
    }

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in Pricing  $exception ${exception.stackTraceToString()}")
    }

    companion object {
        val create = OnGetPriceAsyncUseCase(basketStore = MiamDI.basketStore,
            pricingRepository = MiamDI.pricingRepository as PricingRepository,
            pointOfSaleStore = MiamDI.pointOfSaleStore)
    }
}
