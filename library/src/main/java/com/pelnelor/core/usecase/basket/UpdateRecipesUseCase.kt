/*
 * Updates the recipes in a basket through the repository, then sends one analytics event for each
 * updated recipe. The work runs as an async coroutine on the main scope. The returned Deferred
 * yields the repository's updated basket once all events are sent.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basket.BasketRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.services.Analytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class UpdateRecipesUseCase(
    private val basketRepository: BasketRepository = MiamDI.basketRepository,
    private val analyticsService: Analytics = MiamDI.analyticsService,
) : ParameterisedUseCase<UpdateRecipesUseCaseInput, Deferred<Basket>>,
    CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        LogHandler.error("Miam error in UpdateRecipesUseCase $throwable")
    }

    override fun invoke(input: UpdateRecipesUseCaseInput): Deferred<Basket> {
        return async(coroutineHandler) {

            // A null repository result throws NullPointerException here, which fails the Deferred
            // so that await rethrows it and no events are sent.
            val basket = basketRepository.updateRecipesInBasket(
                input.basket.id,
                input.recipesToUpdate,
            )!!

            // Each event carries the recipe id as text. An empty list sends nothing but still
            // returns the basket.
            input.recipesToUpdate.forEach {
                analyticsService.sendEvent(
                    "recipe.change-guests",
                    "",
                    Analytics.PlausibleProps(
                        it.id.toString()
                    )
                )
            }
            basket
        }
    }
}
