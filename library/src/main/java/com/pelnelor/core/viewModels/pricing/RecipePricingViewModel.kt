/*
 * setRecipe stores the recipe id and guest count and fetches. Once listenBasketChanges is called,
 * each basket notification fetches again with the stored values.
 */
package com.pelnelor.core.viewModels.pricing

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCase
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCaseInput
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** A recipe's price for a guest count, fetched again on every basket change while listened. */
class RecipePricingViewModel :
    BaseViewModel<RecipePricingContract.Event, RecipePricingContract.State, RecipePricingContract.Effect>() {
    private var recipeId: String? = null
    private var guests = 4
    /**
     * A failed fetch replaces any earlier price with Empty.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e ->
        LogHandler.error("Miam error in RecipePricingViewModel $e")
        setState { copy(price = BasicUiState.Empty) }
    }

    override fun createInitialState() = RecipePricingContract.State(BasicUiState.Loading)

    override fun handleEvent(event: RecipePricingContract.Event) {}

    fun setRecipe(recipeId: String, guests: Int) {
        this.recipeId = recipeId
        this.guests = guests
        fetchPrice()
    }

    /**
     * Basket changes trigger nothing until this is called.
     */
    fun listenBasketChanges() = addListener("BASKET", MiamDI.basketNotifier.listen { fetchPrice() })

    private fun fetchPrice() {
        // Before setRecipe, basket notifications do nothing.
        val id = recipeId ?: return
        // Fetches are never cancelled, so when two overlap, whichever finishes last sets the
        // price.
        launch(coroutineHandler) {
            val pricing = FetchRecipePriceUseCase().invoke(FetchRecipePriceUseCaseInput(id, guests)).await()
            setState { copy(price = BasicUiState.Success(pricing)) }
        }
    }
}
