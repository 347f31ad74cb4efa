/*
 * Finishes filling a recipe into the stored basket. If the basket lacks the recipe, it is added
 * with the requested guest count and the resulting basket is stored. Then each eligible product
 * view model is told to add its product. Everything runs in one coroutine launched on the main
 * scope, and any exception, including a missing basket, is logged by the handler and ends the run.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.usecase.basket.AddRecipeUseCaseInput
import com.pelnelor.core.usecase.basket.AddRecipesUseCase
import com.pelnelor.core.viewModels.product.ProductContract
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddAllRemainingProductsUseCase(

    private val basketStore: BasketStore = MiamDI.basketStore,

    ) : ParameterisedUseCase<AddAllRemainingIngredientsUseCaseInput, Unit>, CoroutineScope by MainScope() {

    val coroutineHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            LogHandler.error("Miam error in AddAllRemainingProductsUseCase $throwable")
        }

    override fun invoke(input: AddAllRemainingIngredientsUseCaseInput) {
        launch(coroutineHandler) {

            val basket: Basket = basketStore.state.value.basket
                ?: throw IllegalStateException("No basket found in AddAllRemainingProductsUseCase")

            // if recipe not in basket -> add recipe to basket
            if (basket.hasRecipe(input.recipeId).not()) {
                // Awaiting before setBasket puts the store update ahead of the product events
                // below.
                val newBasket = addRecipe(basket, input.recipeId, input.guests).await()
                basketStore.setBasket(newBasket)
            }

            // A null basketEntry fails the == true check, so only initial entries with a selected
            // item receive AddProduct.
            input.productsViewModel
                .filter { it.currentState.basketEntry?.isInitial() == true && it.currentState.basketEntry?.selectedItem != null }
                .forEach {
                    it.setEvent(ProductContract.Event.AddProduct)
                }

        }
    }

    private fun addRecipe(
        basket: Basket,
        recipeId: String,
        guests: Int
    ): Deferred<Basket> {
        // A new AddRecipesUseCase is created on every call. toInt throws on a non-numeric id,
        // which ends the coroutine.
        return AddRecipesUseCase().invoke(
            AddRecipeUseCaseInput(
                basket,
                listOf(RecipeInfos(recipeId.toInt(), guests))
            )
        )
    }


}
