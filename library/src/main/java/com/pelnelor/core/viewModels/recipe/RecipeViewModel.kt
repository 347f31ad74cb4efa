/*
 * Holds the UI state for a single recipe card and keeps it in step with the basket. A recipe is
 * loaded either by id or from suggestion criteria. Both paths then look up a guest count, publish
 * it on guestsInBasket, await a price for that count and store the repriced recipe as a Success
 * state. A basket listener registered at construction reacts to reloads, additions and removals by
 * recomputing isInCart and, in some cases, repeating the guest and price lookup. Any exception
 * thrown inside work started with launch(coroutineHandler) is only logged, so the state is left as
 * it was when the failure happened.
 */
package com.pelnelor.core.viewModels.recipe

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.SuggestionsCriteria
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.usecase.recipe.FetchRecipeFromSuggestionUseCase
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCase
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCaseInput
import com.pelnelor.core.usecase.recipe.GetGuestForRecipeUseCase
import com.pelnelor.core.usecase.recipe.GetIsLikeEnableUseCase
import com.pelnelor.core.viewModels.recipe.RecipeContract.Event
import com.pelnelor.core.viewModels.recipe.RecipeContract.State
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RecipeViewModel :
    BaseViewModel<RecipeContract.Event, RecipeContract.State, RecipeContract.Effect>() {
    /**
     * Host-supplied navigation callback taking the recipe id; with the default no-op, GoToDetail
     * only sends the two analytics events.
     */
    var goToDetail: (String) -> Unit = {}
    /**
     * Holds -1 until a guest count has been fetched, then the latest count used for pricing.
     */
    val guestsInBasket = MutableStateFlow(-1)

    private val coroutineHandler: CoroutineExceptionHandler

    init {
        // Assigned before registerListeners so that a basket notification arriving immediately can
        // already launch work with this handler.
        coroutineHandler = CoroutineExceptionHandler { _, exception ->
            LogHandler.error("RecipeViewModel: $exception")
        }

        registerListeners()
        setState {
            copy(likeIsEnable = GetIsLikeEnableUseCase().invoke())
        }
        createInitialState()
    }

    override fun createInitialState() = defaultState()

    private fun defaultState(): State {
        // The first value puts the card in Loading with no recipe until a fetch event arrives.
        return State(BasicUiState.Loading, null, "", false, true)
    }

    override fun registerListeners() {
        // The listener job is stored under the key "BASKET" by the base class; other notification
        // types are ignored.
        addListener("BASKET", listenToBasket())
    }

    private fun listenToBasket(): Job {
        return MiamDI.basketNotifier.listen { notification ->
            when (notification) {
                is BasketNotification.BasketReloaded -> updateStateOnNotification(notification.basket)
                is BasketNotification.RecipesAdded -> updateStateOnRecipesAdded(notification.basket)
                is BasketNotification.RecipesRemoved -> updateStateOnRecipesRemovedFromBasket(
                    notification.basket
                )

                else -> Unit
            }
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.GoToDetail -> navigateToDetail()
            Event.Error -> setState { copy(recipeState = BasicUiState.Error()) }
            is Event.FetchRecipeFromId -> fetchRecipe(event.recipeId)
            is Event.FetchRecipeFromCriteria -> fetchRecipeFromSuggestion(event.criteria)
        }
    }

    private fun navigateToDetail() {
        // If no recipe is loaded, error() throws inside the coroutine, and the handler logs it
        // instead of crashing.
        launch(coroutineHandler) {
            currentState.recipe?.let {
                MiamDI.analyticsService.sendEvent("pageview", "/detail", Analytics.PlausibleProps(it.id))
                MiamDI.analyticsService.sendEvent("recipe.display", "", Analytics.PlausibleProps(it.id))
                goToDetail(it.id)
            } ?: error("Can not navigate if recipe is not fetch in RecipeViewModel")
        }
    }

    /**
     * Only the in-cart flag is refreshed here; price and guests are kept as they were.
     */
    private fun updateStateOnRecipesAdded(basket: Basket) {
        if (currentState.recipe == null) return
        currentState.recipe?.let { recipe ->
            setState {
                copy(
                    recipeState = BasicUiState.Success(recipe),
                    recipe = recipe,
                    isInCart = basket.hasRecipe(recipe.id),
                )
            }
        }
    }

    private fun updateStateOnRecipesRemovedFromBasket(basket: Basket) {
        if (currentState.recipe == null) return
        // Reprices only on the transition out of the cart. For example, if isInCart is true and
        // the basket no longer has the id, the lookup runs and isInCart becomes false. A recipe
        // that was never shown as in the cart is left alone.
        if (currentState.isInCart && !basket.hasRecipe(currentState.recipe?.id ?: "")) {
            launch(coroutineHandler) {
                currentState.recipe?.also { recipe -> setGuestPriceAndIsInCart(recipe, basket) }
            }
        }
    }

    /**
     * A reload refetches price and guests when the reloaded basket holds the recipe or the recipe
     * was shown as in the cart.
     */
    private fun updateStateOnNotification(basket: Basket) {
        if (currentState.recipe == null) return
        // For example, a card shown as not in the cart whose id appears in the reloaded basket is
        // repriced and flips to in cart.
        if (currentState.isInCart || basket.hasRecipe(currentState.recipe?.id ?: "")) {
            launch(coroutineHandler) {
                currentState.recipe?.also { recipe -> setGuestPriceAndIsInCart(recipe, basket) }
            }
        }
    }

    private suspend fun setGuestPriceAndIsInCart(recipe: Recipe, basket: Basket) {
        val guest = GetGuestForRecipeUseCase().invoke(recipe)
        // The guest count is published before the price is awaited, so observers see it even if
        // pricing later fails.
        guestsInBasket.value = guest
        val deferredPricing = FetchRecipePriceUseCase().invoke(FetchRecipePriceUseCaseInput(recipe.id, guest))
        val recipePricing = deferredPricing.await()

        // When attributes is null, newAttributes is also null, so the fetched price is dropped and
        // only the state and flag update.
        val newAttributes = recipe.attributes?.copy(price = recipePricing)
        val newRecipe = recipe.copy(attributes = newAttributes)
        setState {
            copy(
                recipeState = BasicUiState.Success(newRecipe),
                recipe = newRecipe,
                isInCart = basket.hasRecipe(recipe.id),
            )
        }
    }

    private fun fetchRecipe(recipeId: String) {
        // Loading is set synchronously, before the coroutine starts, so the UI changes at once; a
        // failing repository call leaves it Loading.
        setState { copy(recipeState = BasicUiState.Loading) }
        launch(coroutineHandler) {
            val recipe = MiamDI.recipeRepository.getRecipeById(recipeId)
            getPriceAndGuestForRecipe(recipe)
        }
    }

    private fun fetchRecipeFromSuggestion(criteria: SuggestionsCriteria) {
        LogHandler.info("[Miam][setRecipeFromSuggestion] ${criteria.shelfIngredientsIds?.toString()}")
        setState { copy(recipeState = BasicUiState.Loading) }
        launch(coroutineHandler) {
            // A failed suggestion is logged by coroutineHandler and the state stays Loading.
            val recipe = FetchRecipeFromSuggestionUseCase().invoke(criteria).await()
            getPriceAndGuestForRecipe(recipe)
        }
    }

    /**
     * Same guest and price sequence as setGuestPriceAndIsInCart, but isInCart is left untouched.
     */
    internal suspend fun getPriceAndGuestForRecipe(
        recipe: Recipe,
    ) {
        val guest = GetGuestForRecipeUseCase().invoke(recipe)
        guestsInBasket.value = guest
        val deferredPricing = FetchRecipePriceUseCase().invoke(FetchRecipePriceUseCaseInput(recipe.id, guest))
        val recipePricing = deferredPricing.await()

        val newAttributes = recipe.attributes?.copy(price = recipePricing)
        val newRecipe = recipe.copy(attributes = newAttributes)
        setRecipe(newRecipe)
    }

    private fun setRecipe(recipe: Recipe) {
        setState {
            copy(
                recipeState = BasicUiState.Success(recipe),
                recipe = recipe,
            )
        }
    }

    fun sendAnalyticsImpression() {
        // With no recipe loaded this returns silently, unlike navigateToDetail, which raises an
        // error.
        val recipeId = this.currentState.recipe?.id ?: return
        LogHandler.debug("RecipeViewModel: sending analytics for $recipeId")
        MiamDI.analyticsService.sendEvent("recipe.show", "", Analytics.PlausibleProps(recipeId))
    }
}
