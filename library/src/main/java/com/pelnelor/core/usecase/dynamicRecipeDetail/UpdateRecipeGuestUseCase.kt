/*
 * Saves a recipe's guest count and, if that recipe is already in the stored basket with a
 * different count, rebuilds the basket through UpdateRecipesUseCase and stores it with item prices
 * filled in. The work runs in a coroutine on the main scope, so invoke returns at once and any
 * thrown error is only logged. The guest count always goes to the repository first, and the two
 * callbacks then tell the caller which path was taken.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipe.GuestByRecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.usecase.basket.UpdateRecipesUseCase
import com.pelnelor.core.usecase.basket.UpdateRecipesUseCaseInput
import com.pelnelor.core.usecase.item.FetchItemPriceUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UpdateRecipeGuestUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val recipeGuestByRecipeRepository: GuestByRecipeRepository = MiamDI.guestByRecipeRepository
) : ParameterisedUseCase<UpdateRecipeGuestUseCaseInput, Unit>, CoroutineScope by MainScope() {

    /**
     * Catches any exception from the launched block, including a non-numeric recipeId failing
     * toInt, so it is logged and no later callback runs.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, err ->
        LogHandler.error.invoke("Miam error in UpdateRecipesUseCase $err")
    }

    override operator fun invoke(input: UpdateRecipeGuestUseCaseInput) {
        launch(coroutineHandler) {
            recipeGuestByRecipeRepository.setGuestFroRecipe(input.recipeId, input.guestNumber)
            // With no basket in the store, the block is skipped and neither callback is called.
            basketStore.state.value.basket?.apply {
                //if user add a recipe that is not in the basket for now, we only save local modif
                if (!this.hasRecipe(input.recipeId)) {
                    input.unlockChildrenCallBack()
                    input.updateGuestInChildrenCallbacks()
                    return@launch
                }
                //if it's the same value, don't update basket, but unlock button
                val recipeToUpdate =
                    this.attributes?.recipesInfos?.firstOrNull { it.id.toString() == input.recipeId }
                // A recipe missing from recipesInfos gives null, which never equals an Int, so
                // that case goes on to the update.
                if (recipeToUpdate?.guests == input.guestNumber) {
                    input.unlockChildrenCallBack()
                    return@launch
                }
                //add a new recipe or updated one
                val newBasket = UpdateRecipesUseCase().invoke(
                    UpdateRecipesUseCaseInput(
                        basket = this,
                        recipesToUpdate = listOf(
                            RecipeInfos(
                                input.recipeId.toInt(),
                                input.guestNumber
                            )
                        )
                    )
                ).await()
                //store the updated basket with the prices of its selected items
                basketStore.setBasket(addPriceToSelectedItems(newBasket))
                // On this path only the guest callback is called.
                input.updateGuestInChildrenCallbacks()
            }
        }
    }

    /**
     * Changes the given basket in place and returns the same object. A null entry list becomes
     * empty, and each entry's selected item data is replaced by FetchItemPriceUseCase's priced
     * result, awaited one entry after another.
     */
    private suspend fun addPriceToSelectedItems(updatedBasket: Basket): Basket {
        return updatedBasket.also { outerBasket ->
            outerBasket.relationships?.basketEntries?.apply {
                if (this.data == null) {
                    this.data = listOf()
                    return@also
                } else {
                    this.data = this.data!!.map { basketEntry ->
                        basketEntry.relationships?.apply {
                            selectedItem = selectedItem?.apply {
                                this.data = FetchItemPriceUseCase().invoke(this.data).await()
                            }
                        }
                        basketEntry
                    }
                }
            }
        }
    }

}
