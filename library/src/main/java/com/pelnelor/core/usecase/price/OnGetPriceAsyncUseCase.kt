/*
 * Computes a recipe's price as a Deferred started in the executor's coroutine scope. When the
 * basket already holds the recipe, the summed price of its active entries for that recipe is used.
 * Otherwise the price is fetched from the pricing repository for the current point of sale and the
 * requested guest count.
 */
package com.pelnelor.core.usecase.price

import com.pelnelor.core.base.executor.MainExecutor
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.price.PricingRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.helpers.active
import com.pelnelor.core.helpers.forRecipe
import com.pelnelor.core.helpers.price
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class OnGetPriceAsyncUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val pricingRepository: PricingRepository = MiamDI.pricingRepository,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore
) : MainExecutor(), ParameterisedUseCase<OnGetPriceAsyncUseCaseInput, Deferred<Double>> {

    override fun invoke(input: OnGetPriceAsyncUseCaseInput): Deferred<Double> {
        return async(coroutineHandler) {
            //--- Use the basket price when the recipe is already in the basket
            basketStore.basket?.takeIf {
                it.hasRecipe(input.recipeId)
            }?.let {
                // A basket total of 0.0 is treated as no price, so control falls through to the
                // repository lookup instead of returning zero.
                basketStore.entries.active().forRecipe(input.recipeId).price().takeIf { it != 0.0 }?.let {
                    return@async it
                }
            }
            // Without a selected point of sale, no request is made and the Deferred completes with
            // 0.0.
            val idPointOfSale = pointOfSaleStore.state.value.idPointOfSale ?: return@async 0.0
            val recipePrice = pricingRepository.getRecipePrice(
                recipeId = input.recipeId,
                posId = idPointOfSale,
                serves = input.guestCount
            )
            return@async recipePrice.price
        }
    }

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in Pricing  $exception ${exception.stackTraceToString()}")
    }

    companion object {
        /**
         * One shared instance, built when the companion object is first initialised, with the same
         * MiamDI dependencies as the constructor defaults.
         */
        val create = OnGetPriceAsyncUseCase(
            basketStore = MiamDI.basketStore,
            pricingRepository = MiamDI.pricingRepository,
            pointOfSaleStore = MiamDI.pointOfSaleStore
        )
    }
}
