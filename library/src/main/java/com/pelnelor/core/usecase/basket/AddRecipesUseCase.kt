/*
 * Adds recipes to a basket in a coroutine on the class's own main scope and returns the Deferred
 * basket. Recipes the basket already holds are dropped, and the remaining ones go to the basket
 * repository. The recipe count of the returned basket is then pushed to the notifier, and one
 * analytics event is sent per recipe sent to the repository.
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

class AddRecipesUseCase(
    internal val basketRepository: BasketRepository = MiamDI.basketRepository,
    internal val analyticsService: Analytics = MiamDI.analyticsService,
) : ParameterisedUseCase<AddRecipeUseCaseInput, Deferred<Basket>>
    ,CoroutineScope by MainScope() {

    private val coroutineHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            LogHandler.error("Miam error in AddRecipeToGroceriesListUseCase $throwable")
        }

    override fun invoke(input: AddRecipeUseCaseInput): Deferred<Basket> =
        async(coroutineHandler) {
            // Skip recipes the basket already contains
            val recipeToAdd = input.recipeToAdd.filter { !input.basket.hasRecipe(it.id.toString()) }

            // When nothing is new, the repository, notifier and analytics are all skipped. For
            // example, if the basket already holds recipes 1 and 2 and the input asks for 1 and 2,
            // the input basket itself is the result.
            if (recipeToAdd.isEmpty()) {
                return@async input.basket
            }

            // A null result from the repository throws here, so the returned Deferred completes
            // with that exception.
            basketRepository.addRecipesToBasket(
                input.basket.id,
                recipeToAdd,
                input.withoutIngredients
            )!!.also { newBasket ->
                newBasket.attributes?.recipesInfos?.let {
                    // The pushed value is the size of the returned basket's full recipe list, not
                    // the number just added. Nothing is pushed when the attributes or the list are
                    // null.
                    MiamDI.recipeCountNotifier.push(it.size)
                }

                // Events go out only for recipes actually added, not those filtered out as
                // already present.
                recipeToAdd.forEach { recipe ->
                    analyticsService.sendEvent("recipe.add", "", Analytics.PlausibleProps(recipe.id.toString()))
                }
            }
        }

}
