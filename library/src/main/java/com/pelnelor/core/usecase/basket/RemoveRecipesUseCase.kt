/*
 * Removes recipes from a basket through the repository and returns the updated basket as a
 * Deferred on the main scope. It sends one recipe.remove analytics event per requested id, but
 * only after the repository returns a basket.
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

class RemoveRecipesUseCase(
    private val basketRepository: BasketRepository = MiamDI.basketRepository,
    private val analyticsService: Analytics = MiamDI.analyticsService
) : CoroutineScope by MainScope(), ParameterisedUseCase<RemoveRecipesUseCaseInput, Deferred<Basket>> {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in AddRecipeToGroceriesListUseCase $exception")
    }

    override operator fun invoke(input: RemoveRecipesUseCaseInput): Deferred<Basket> {
        return async(coroutineHandler) {
            // The !! turns a null repository result into a thrown exception, so the Deferred fails
            // and no events are sent.
            val basket = basketRepository.removeRecipesFromBasket(
                basketId = input.basket.id,
                recipeIds = input.recipesIdToRemove
            )!!

            // Events go out in list order; duplicate ids send duplicate events and an empty list
            // sends none.
            input.recipesIdToRemove.forEach {
                analyticsService.sendEvent(
                    "recipe.remove",
                    "",
                    props = Analytics.PlausibleProps(
                        recipeId = it
                    )
                )
            }

            // This is the block's last expression, so it becomes the Deferred's value.
            basket
        }
    }
}
