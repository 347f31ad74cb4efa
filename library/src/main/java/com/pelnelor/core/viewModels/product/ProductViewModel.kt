/*
 * Each action follows one path. act sets LOCKED, runs a use case on the current basket entry in a
 * launched coroutine, stores the returned entry through setEntry, and pushes a notification built
 * from it. setEntry also copies the quantity into productQtySubject and calls unlock. Until an
 * entry is fetched, actions return without doing anything.
 */
package com.pelnelor.core.viewModels.product

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeJourneyNavigationData
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotification
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotifier
import com.pelnelor.core.usecase.product.AddProductUseCase
import com.pelnelor.core.usecase.product.AddProductUseCaseInput
import com.pelnelor.core.usecase.product.GetBasketEntryUseCase
import com.pelnelor.core.usecase.product.IgnoreProductUseCase
import com.pelnelor.core.usecase.product.IgnoreProductUseCaseInput
import com.pelnelor.core.usecase.product.SetRecipeJourneyNavigationUseCase
import com.pelnelor.core.usecase.product.UpdateProductQtyUseCase
import com.pelnelor.core.usecase.product.UpdateProductQtyUseCaseInput
import com.pelnelor.core.viewModels.product.ProductContract.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One ingredient of a recipe and its basket entry. Every change of the entry is told to the parent
 * through the notifier; the status is LOCKED while an action runs or the parent locks it.
 */
class ProductViewModel(private val notifier: DynamicRecipeDetailNotifier) :
    BaseViewModel<Event, ProductContract.State, ProductContract.Effect>() {
    /**
     * Set apart from Init and used only for isSponsored and the default guest count sent to the
     * item selector.
     */
    private var recipe: Recipe? = null
    /**
     * Kept apart from status, so an action finishing while the parent holds its lock does not
     * unlock the view.
     */
    private var lockedByParent = false
    /**
     * Mirrors the entry quantity and stays 0 until the first entry arrives.
     */
    val productQtySubject = MutableStateFlow(0)

    /**
     * After a failure the status returns to SUCCESS when allowed, so the view is not left LOCKED.
     * The entry keeps its previous value.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e ->
        LogHandler.error("Miam error in ProductViewModel $e")
        unlock()
    }

    override fun createInitialState() = ProductContract.State(ComponentUiState.LOADING, null, null, 4)

    fun setRecipe(recipe: Recipe) {
        this.recipe = recipe
    }

    fun isSponsored(): Boolean = recipe?.isSponsored ?: false

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.Init -> {
                // The ingredient goes into state first because fetchEntry reads it from there.
                setState { copy(ingredient = event.ingredient, guests = event.guests) }
                fetchEntry()
            }
            // The parent sends the new guest count once the change is done: the product takes actions again.
            is Event.SetGuests -> {
                lockedByParent = false
                setState { copy(guests = event.guests) }
                fetchEntry()
            }
            Event.AddProduct -> addProduct(entry() ?: return)
            Event.IgnoreIngredient -> act(DynamicRecipeDetailNotification::ProductRemoved) {
                // A null result keeps the old entry, which is still stored and notified.
                IgnoreProductUseCase().invoke(IgnoreProductUseCaseInput(currentState.guests, ingredient(), it)).await() ?: it
            }
            Event.ReplaceProduct -> replaceProduct()
            is Event.UpdateProductQty -> act(DynamicRecipeDetailNotification::ProductQtyUpdated) {
                // The use case gets the entry with its new quantity, the old quantity, and the
                // recipe id, which is empty when the ingredient has none.
                val input = UpdateProductQtyUseCaseInput(it.updateQuantity(event.quantity), it.quantity, ingredient().recipeId ?: "")
                UpdateProductQtyUseCase().invoke(input).await() ?: it
            }
            Event.LockFromParent -> {
                lockedByParent = true
                setState { copy(status = ComponentUiState.LOCKED) }
            }
            Event.UnLockFromParent -> {
                lockedByParent = false
                unlock()
            }
        }
    }

    /** A change of mutualized product made in another recipe of the parent. */
    fun updateMutalizedProductFromParent(basketEntry: BasketEntry) = setEntry(basketEntry)

    /**
     * Throws without Init. Inside launched work the error reaches coroutineHandler and is logged.
     */
    private fun ingredient() = currentState.ingredient ?: error("ProductViewModel used before Init")
    private fun entry() = currentState.basketEntry

    /** Each fetched entry is told to the parent, which recounts the footer once all its products are ready. */
    private fun fetchEntry() {
        launch(coroutineHandler) {
            val basketEntry = GetBasketEntryUseCase().invoke(ingredient().id).await()
            setEntry(basketEntry)
            notifier.push(DynamicRecipeDetailNotification.ChildReady(basketEntry))
        }
    }

    private fun addProduct(basketEntry: BasketEntry, notification: (BasketEntry) -> DynamicRecipeDetailNotification = DynamicRecipeDetailNotification::ProductAdded) =
        act(notification) { AddProductUseCase().invoke(AddProductUseCaseInput(currentState.guests, ingredient(), basketEntry)).await() }

    private fun act(notification: (BasketEntry) -> DynamicRecipeDetailNotification, action: suspend (BasketEntry) -> BasketEntry) {
        // Status is set to LOCKED before launching, so it shows LOCKED while the use case runs.
        val basketEntry = entry() ?: return
        setState { copy(status = ComponentUiState.LOCKED) }
        launch(coroutineHandler) {
            val newEntry = action(basketEntry)
            setEntry(newEntry)
            notifier.push(notification(newEntry))
        }
    }

    /** Saves what the item selector needs, then asks the parent to open it. */
    private fun replaceProduct() {
        val basketEntry = entry() ?: return
        val ingredient = ingredient()
        // Quantity text is parsed as a float and truncated, so "2.5" gives 2 and text that is not
        // a number gives 0. When the selector answers, the callback rereads the current entry and
        // re-adds it with the chosen item id, which must parse as an Int.
        SetRecipeJourneyNavigationUseCase().invoke(
            RecipeJourneyNavigationData(
                recipeId = ingredient.recipeId ?: "",
                ingredientId = ingredient.id,
                ingredientName = ingredient.name,
                ingredientQuantity = ingredient.attributes?.quantity?.toFloatOrNull()?.toInt() ?: 0,
                ingredientUnit = ingredient.attributes?.unit ?: "",
                guestCount = currentState.guests,
                defaultRecipeGuest = recipe?.attributes?.numberOfGuests ?: 4,
                basketEntry = basketEntry,
                isASubstitution = basketEntry.selectedItem != null,
                updateProductFromItemSelector = { itemId ->
                    entry()?.let { addProduct(it.copy(attributes = it.attributes?.copy(selectedItemId = itemId.toInt())), DynamicRecipeDetailNotification::ProductReplaced) }
                }
            )
        )
        // Pushed after the navigation data is saved, so the parent opens the selector with it in
        // place.
        notifier.push(DynamicRecipeDetailNotification.GoToItemSelector(basketEntry, ingredient.id))
    }

    private fun setEntry(basketEntry: BasketEntry) {
        productQtySubject.value = basketEntry.quantity
        setState { copy(basketEntry = basketEntry) }
        unlock()
    }

    private fun unlock() {
        // Without an entry the status is left unchanged, for example LOADING before the first
        // fetch.
        if (!lockedByParent && entry() != null) setState { copy(status = ComponentUiState.SUCCESS) }
    }
}
