/*
 * Runs a recipe-detail footer that shows the price of the given basket entries and a button that
 * either adds the remaining ingredients or continues shopping. Events pass through handleEvent and
 * change the contract state with setState, while the price, per-guest price and adding flag are
 * separate flows written directly. Each SetIngredientsStatus event first sets the ingredient
 * status and then recomputes the price, and the per-guest price is only computed once a SetRecipe
 * event has stored a recipe. The current ingredient status decides which constructor callback the
 * button runs.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetailFooter

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.helpers.price
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.usecase.recipe.GetGuestForRecipeUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class DynamicRecipeDetailFooterViewModel(
    private val addAllRemainingIngredients: () -> Unit,
    private val continueShopping: () -> Unit
) :
    BaseViewModel<DynamicRecipeDetailFooterContract.Event,
            DynamicRecipeDetailFooterContract.State,
            DynamicRecipeDetailFooterContract.Effect>() {

    val price = MutableStateFlow(0.0)
    val pricePerGuest = MutableStateFlow(0.0)
    /**
     * Set to true when the add-all callback runs, and set back to false only when a later status
     * event reports zero initial ingredients.
     */
    val isAddingRemainingIngredients = MutableStateFlow(false)

    override fun createInitialState(): DynamicRecipeDetailFooterContract.State {
        return DynamicRecipeDetailFooterContract.State(
            priceStatus = ComponentUiState.EMPTY
        )
    }

    override fun handleEvent(event: DynamicRecipeDetailFooterContract.Event) {
        when (event) {
            is DynamicRecipeDetailFooterContract.Event.SetRecipe -> {
                setRecipe(event.recipe)
            }

            is DynamicRecipeDetailFooterContract.Event.SetGuests -> {
                updateGuests(event.guests)
            }

            is DynamicRecipeDetailFooterContract.Event.SetIngredientsStatus -> {
                setIngredientsStatus(
                    notInitialCanBeAddedIngredients = event.activeProducts,
                    initialIngredientsCount = event.initialIngredientsCount
                )
            }

            is DynamicRecipeDetailFooterContract.Event.OnTapContinueShopping -> {
                onContinueShopping()
            }

            is DynamicRecipeDetailFooterContract.Event.LockFromParent -> {
                setState { copy(priceStatus = ComponentUiState.LOADING) }
            }

            is DynamicRecipeDetailFooterContract.Event.UnLockFromParent -> {
                // Unlocking rebuilds the status from the last price: 0.0 gives EMPTY and any other
                // value gives SUCCESS.
                setState { copy(priceStatus = if (price.value == 0.0) ComponentUiState.EMPTY else ComponentUiState.SUCCESS) }
            }
        }
    }

    private fun setRecipe(recipe: Recipe) {
        setState { copy(recipe = recipe) }
    }

    private fun updateGuests(guests: Int) {
        setState { copy(guests = guests) }
    }

    private fun setIngredientsStatus(
        notInitialCanBeAddedIngredients: List<BasketEntry>,
        initialIngredientsCount: Int
    ) {
        // A count of zero means nothing remains to add, so the button switches to continue
        // shopping and any add in progress is over.
        if (initialIngredientsCount == 0) {
            isAddingRemainingIngredients.value = false
            setState {
                copy(
                    ingredientsStatus = IngredientStatus(
                        type = IngredientStatusTypes.NO_MORE_TO_ADD
                    )
                )
            }
            fetchPriceIfNeeded(notInitialCanBeAddedIngredients)
            return
        }

        // With a count above zero and an empty list, the previous ingredient status stays; the
        // stored count is the initial count, not the list size.
        if (notInitialCanBeAddedIngredients.isNotEmpty()) {
            setState {
                copy(
                    ingredientsStatus = IngredientStatus(
                        type = IngredientStatusTypes.REMAINING_INGREDIENTS_TO_BE_ADDED,
                        count = initialIngredientsCount
                    )
                )
            }
        }
        fetchPriceIfNeeded(notInitialCanBeAddedIngredients)
    }

    private fun fetchPriceIfNeeded(activeIngredients: List<BasketEntry>) {
        // No products means EMPTY and a zero price. pricePerGuest keeps its previous value.
        if (activeIngredients.isEmpty()) {
            price.value = 0.0
            setState { copy(priceStatus = ComponentUiState.EMPTY) }
            return
        }
        val calculatedPrice = activeIngredients.price()
        price.value = calculatedPrice

        // Divides by the guest count the use case reads from the stored recipe, not by
        // state.guests; for example, 12.0 for 4 guests gives 3.0.
        currentState.recipe?.let {
            pricePerGuest.value =
                calculatedPrice / GetGuestForRecipeUseCase().invoke(it)
        }
        // Entries that add up to 0.0 still count as EMPTY.
        setState { copy(priceStatus = if (calculatedPrice == 0.0) ComponentUiState.EMPTY else ComponentUiState.SUCCESS) }
    }

    private fun onContinueShopping() {
        // INITIAL_STATE takes the add path as well, so only NO_MORE_TO_ADD leads to continuing
        // shopping.
        if (currentState.ingredientsStatus.type == IngredientStatusTypes.NO_MORE_TO_ADD) {
            continueShopping()
            return
        }
        isAddingRemainingIngredients.value = true
        addAllRemainingIngredients()
    }
}
