/*
 * Mirrors the basket store into screen state and collects recipe removal requests. On
 * construction, registerListeners starts two keyed coroutines: one maps each basket list to an
 * Empty or Success state, the other collects the debounced removal flow. removeRecipe marks the
 * chosen line as deleting in the state and pushes the pending ids onto that flow. Exceptions in
 * these coroutines reach onExceptionRaised through a shared handler.
 */
package com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel.DefaultBasketPreviewContract.Effect
import com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel.DefaultBasketPreviewContract.Event
import com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel.DefaultBasketPreviewContract.State
import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketPreviewLine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

public open class DefaultBasketPreviewViewModel : BaseViewModel<Event, State, Effect>() {

    internal val basketStore: BasketStore = MiamDI.basketStore

    internal val groceriesListStore: GroceriesListStore = MiamDI.groceriesListStore

    /**
     * Shared by every coroutine this class launches, so subclasses overriding onExceptionRaised
     * see all their failures.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        onExceptionRaised(throwable)
    }

    /**
     * With no replay or buffer, a list emitted while no collector is subscribed is lost.
     */
    private val removeRecipeStack = MutableSharedFlow<List<String>>()

    init {
        // Start listening to the basket and to recipe removal requests.
        registerListeners()
    }

    public open fun onExceptionRaised(exception: Throwable) {
        LogHandler.error(" [ERROR][Miam][DefaultBasketPreviewViewModel] $exception")
    }

    override fun handleEvent(event: Event) {
        TODO("Not yet implemented")
    }

    /*
    *  STATE LOGIC
    * */

    override fun createInitialState(): State {
        return State(BasicUiState.Idle, 0.0, 0)
    }

    /*
    *  LISTENERS LOGIC
    * */

    override fun registerListeners() {
        addListener("BASKET", listenToBasket())
        addListener("RECIPE", listenToFilters())
    }

    /*
    *  BASKET LOGIC
    * */

    private fun listenToBasket(): Job {
        return launch(coroutineHandler) {
            basketStore.state.collect { basketList ->
                onBasketStoreChanged(basketList)
            }
        }
    }

    private fun listenToFilters(): Job {
        // Removal requests are debounced so that quick successive deletions only keep the latest list.
        return launch(coroutineHandler) {
            removeRecipeStack.debounce(500L).collect { }
        }
    }

    internal open fun onBasketStoreChanged(basketList: List<BasketPreviewLine>) {
        // An empty basket becomes Empty rather than Success with an empty list.
        if (basketList.isEmpty()) {
            setState { copy(basketScreenUiState = BasicUiState.Empty) }
            return
        }

        setState { copy(basketScreenUiState = BasicUiState.Success(basketList)) }
    }

    /*
    *  RECIPE LOGIC
    * */

    public open fun removeRecipe(index: Int, basketPreviewLines: List<BasketPreviewLine>) {
        // Ids of lines already marked deleting are resent, so each emission holds the whole
        // pending set: lines A (deleting, id "a") and B (id "b") with index 1 give ["a", "b"];
        // lines without an id are skipped.
        val removeList = basketPreviewLines.filter { it.isDeleting }
            .mapNotNull { it.id }
            .toMutableList()

        // An index out of range throws here, before the state changes.
        basketPreviewLines[index].id?.let { removeList.add(it) }

        // The new state is built from the list passed in, not from the current state.
        setState {
            val list = basketPreviewLines.toMutableList()
            list[index] = basketPreviewLines[index].copy(isDeleting = true)
            copy(basketScreenUiState = BasicUiState.Success(list))
        }

        // emit suspends, so it runs in its own coroutine because removeRecipe is not a suspend
        // function.
        launch(coroutineHandler) {
            removeRecipeStack.emit(removeList)
        }
    }
}
