/*
 * Runs product substitution for one ingredient. InitWithIngredientId fetches the journey data,
 * fills the state from it and loads candidate items. Search reloads the items for that same
 * ingredient. SelectItem marks the choice and passes its id to the journey. ReturnToDetail resets
 * the screen. Every load goes through load, which cancels the previous one, so only the latest
 * fetch writes items.
 */
package com.pelnelor.core.viewModels.itemSelector

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import com.pelnelor.core.model.RecipeJourneyNavigationData
import com.pelnelor.core.usecase.ItemSelector.FetchItemsFromIngredientIdUseCase
import com.pelnelor.core.usecase.ItemSelector.FetchItemsFromSearchUseCase
import com.pelnelor.core.usecase.ItemSelector.FetchItemsFromSearchUseCaseInput
import com.pelnelor.core.usecase.ItemSelector.FetchProductFromItemSelectorUseCase
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorContract.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Lists the products that can replace an ingredient's product; a choice goes back to the product. */
class ItemSelectorViewModel : BaseViewModel<Event, ItemSelectorContract.State, ItemSelectorContract.Effect>() {
    /**
     * Marks which empty case the last completed load was. It changes only after a fetch returns,
     * not when a load starts.
     */
    var emptyState = ItemSelectorEmptyStates.NO_SUBSTITUTE_PRODUCTS
        private set
    private var journey: RecipeJourneyNavigationData? = null
    private var loadJob: Job? = null
    /**
     * A failed fetch shows Empty and leaves emptyState as it was after the previous load.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e ->
        LogHandler.error("Miam error in ItemSelectorViewModel $e")
        setState { copy(items = BasicUiState.Empty) }
    }

    override fun createInitialState() = ItemSelectorContract.State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.InitWithIngredientId -> {
                // Kept as journey, so that Search and SelectItem can use the ingredient id and the
                // callback.
                val data = FetchProductFromItemSelectorUseCase().invoke(event.ingredientId).also { journey = it }
                setState {
                    // A new State rather than copy is built here, so items fall back to Loading
                    // and any field not passed takes its default.
                    ItemSelectorContract.State(
                        data.ingredientName, data.ingredientQuantity, data.ingredientUnit,
                        data.guestCount, data.defaultRecipeGuest, data.basketEntry.selectedItem,
                    )
                }
                load(ItemSelectorEmptyStates.NO_SUBSTITUTE_PRODUCTS) { FetchItemsFromIngredientIdUseCase().invoke(event.ingredientId) }
            }
            is Event.Search -> {
                // A Search before InitWithIngredientId, or after ReturnToDetail, is ignored.
                val ingredientId = journey?.ingredientId ?: return
                load(ItemSelectorEmptyStates.NO_RESULTS_AFTER_SEARCH) {
                    FetchItemsFromSearchUseCase().invoke(FetchItemsFromSearchUseCaseInput(event.search, ingredientId))
                }
            }
            is Event.SelectItem -> {
                setState { copy(selectedItem = event.item) }
                // Nothing is sent while no journey is set.
                journey?.updateProductFromItemSelector?.invoke(event.item.id)
            }
            Event.ReturnToDetail -> {
                // Cancelled first, so a fetch still running cannot write items into the reset
                // state.
                loadJob?.cancel()
                journey = null
                setState { createInitialState() }
            }
        }
    }

    private fun load(ifEmpty: ItemSelectorEmptyStates, fetch: () -> Deferred<List<Item>>) {
        loadJob?.cancel()
        setState { copy(items = BasicUiState.Loading) }
        loadJob = launch(coroutineHandler) {
            val items = fetch().await()
            emptyState = ifEmpty
            setState { copy(items = if (items.isEmpty()) BasicUiState.Empty else BasicUiState.Success(items)) }
        }
    }
}
