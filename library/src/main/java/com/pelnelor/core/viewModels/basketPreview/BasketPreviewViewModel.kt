/*
 * Backs a basket preview for one recipe. It splits that recipe's basket entries into found,
 * unavailable, often-deleted and deleted lists, and fetches a price for the recipe's guest count.
 * Listeners and the first build are set up only when the availability store reports ready;
 * otherwise the state holds an error. Basket notifications trigger either a full rebuild or a
 * price-only refresh. Guest changes pass through a debounced shared flow that pushes an
 * UpdateRecipes action to the basket store.
 */
package com.pelnelor.core.viewModels.basketPreview

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.helpers.active
import com.pelnelor.core.helpers.available
import com.pelnelor.core.helpers.deleted
import com.pelnelor.core.helpers.forRecipe
import com.pelnelor.core.helpers.oftenDeleted
import com.pelnelor.core.helpers.unavailable
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewInfo
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCase
import com.pelnelor.core.usecase.recipe.FetchRecipePriceUseCaseInput
import com.pelnelor.core.usecase.recipe.GetGuestForRecipeUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class BasketPreviewViewModel(val recipeId: String) :
    BaseViewModel<
            BasketPreviewContract.Event,
            BasketPreviewContract.State,
            BasketPreviewContract.Effect
            >() {

    // Bounds used by updateGuest to clamp the requested guest count.
    private val MAX_GUESTS = 100
    private val MIN_GUESTS = 1
    // Failures inside coroutines launched with this handler, such as price fetches and guest
    // collection, are logged instead of propagated.
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("[Basket preview] $exception ${exception.stackTraceToString()}")
    }

    // state of the basket
    val basketStore: BasketStore = MiamDI.basketStore

    // notifications about changes on the basket
    private val basketNotifier: Notifier<BasketNotification> = MiamDI.basketNotifier

    // flow to listen changes on guest for specific recipe (listened once the listeners are registered)
    private val guestSubject = MutableSharedFlow<Int>()
    val isReloadingFullRecipe: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    init {
        if (MiamDI.availabilityStore.isAvailable()) {
            registerListeners()
            // Called with fromEvent false, so a recipe that is not yet in the basket leaves the
            // initial state untouched instead of showing an error.
            rebuildEntriesAndPrice(fromEvent = false)
        } else {
            setState {copy(recipeInfo = BasicUiState.Error("Miam is not well configure check if miam is ready"))}
        }
    }

    override fun createInitialState(): BasketPreviewContract.State {
        return BasketPreviewContract.State(
            false, BasicUiState.Loading, 0.0, 4, isLoading = false, isRemovingRecipe = false
        )
    }

    override fun registerListeners() {
        addListener("BASKET_EFFECT", listenBasketEffectChanges())
        addListener("GUESTS", listenGuestSubjectChanges())
    }

    // A missing recipe sets an error only when the call comes from a notification (fromEvent
    // defaults to true).
    private fun rebuildEntriesAndPrice(fromEvent: Boolean = true) {
        val recipe = fetchRecipe()
        LogHandler.info("rebuildEntriesAndPrice fromEvent=$fromEvent with $recipe")
        if (recipe == null) {
            if (fromEvent) {
                setState {copy(recipeInfo = BasicUiState.Error("Could not fetch recipe $recipeId in you basket"))}
            }
            return
        }

        // Found entries are the available and active ones. The other three lists are split from
        // the same per-recipe entries.
        val recipeEntries = basketStore.entries.forRecipe(recipe.id)

        val foundEntries = recipeEntries.available().active()
        val recipeInfo = BasketPreviewInfo(
            recipe, foundEntries, recipeEntries.unavailable(), recipeEntries.available().oftenDeleted(), recipeEntries.available().deleted(),
        )

        // The guest count is read before launching, so the price request and the stored
        // recipeGuest use the same value.
        val recipeGuest = GetGuestForRecipeUseCase().invoke(recipe)
        launch(coroutineHandler) {
            val price = FetchRecipePriceUseCase().invoke(FetchRecipePriceUseCaseInput(recipe.id, recipeGuest)).await().price
            // isLoading stays true when the recipe has no entries in the basket.
            setState {
                copy(
                    recipeInfo = BasicUiState.Success(recipeInfo),
                    recipePrice = price,
                    recipeGuest = recipeGuest,
                    isLoading = recipeEntries.isEmpty()
                )
            }
        }
    }

    // Refreshes only the price and leaves the entry lists as they are. The guest count is read
    // inside the coroutine.
    private fun rebuildPrice() {
        val recipe = fetchRecipe()
        if (recipe != null) {
            launch(coroutineHandler) {
                val recipeGuest = GetGuestForRecipeUseCase().invoke(recipe)
                val price = FetchRecipePriceUseCase().invoke(FetchRecipePriceUseCaseInput(recipe.id, recipeGuest)).await().price
                setState {copy(recipePrice = price)}
            }
        } else {
            // The missing recipe is reported in the state instead of stopping the notifier callback.
            setState {copy(recipeInfo = BasicUiState.Error("Could not fetch recipe $recipeId in you basket"))}
        }
    }

    // Once a Success state exists, its recipe is reused and the basket is not searched again.
    // Otherwise the recipe is looked up by id, giving null when the basket is null or lacks the
    // id.
    private fun fetchRecipe(): Recipe? {
        val currentRecipeInfo = currentState.recipeInfo
        if (currentRecipeInfo is BasicUiState.Success) {
            return currentRecipeInfo.data.recipe
        }
        return basketStore.basket?.recipes?.find { it.id == recipeId }
    }

    private fun listenBasketEffectChanges() = run {
        LogHandler.info("BasketPreviewViewModel will register an effect for $recipeId")
        basketNotifier.listen {
            LogHandler.info("collecting an effect for $recipeId : $it")
            when (it) {
                is BasketNotification.BasketReloaded,
                is BasketNotification.EntriesAltered,
                is BasketNotification.EntryAdded,
                is BasketNotification.EntryRemoved,
                is BasketNotification.RecipesAdded,
                is BasketNotification.RecipesUpdated -> {
                    // This returns before its price coroutine finishes, so the isLoading = false
                    // set next can later be overwritten by the coroutine's own isLoading value.
                    rebuildEntriesAndPrice()
                    setState {copy(isLoading = false)}
                }

                is BasketNotification.EntryQuantityUpdated -> {
                    // A quantity change can alter the price but not which entries belong to each
                    // list, so only the price is refetched.
                    rebuildPrice()
                }

                else -> {}
            }
        }
    }

    private fun listenGuestSubjectChanges() = launch(coroutineHandler) {
        // Only the last value emitted after a 500 ms quiet period passes. For example, 3, 4 and 5
        // emitted in quick succession arrive as 5 alone. A value equal to the current guest count
        // is ignored.
        guestSubject.debounce(500).collect { boundedGuests ->
            if (currentState.recipeGuest != boundedGuests) {
                LogHandler.info("get a new guest ! $boundedGuests")
                setState {copy(recipeGuest = boundedGuests, isLoading = true)}
                // recipeId must parse as an Int here; otherwise toInt throws and the coroutine
                // handler logs it.
                basketStore.pushAction(BasketAction.UpdateRecipes(listOf(RecipeInfos(recipeId.toInt(), boundedGuests))))
            }
        }
    }

    override fun handleEvent(event: BasketPreviewContract.Event) {
        when (event) {
            is BasketPreviewContract.Event.ReplaceItem -> replaceItem()
            is BasketPreviewContract.Event.ToggleLine -> toggleLine()
            is BasketPreviewContract.Event.KillJob -> dispose()
            is BasketPreviewContract.Event.CloseItemSelector -> {}
            is BasketPreviewContract.Event.RemoveRecipe -> {
                setState { copy(isRemovingRecipe = true) }
                // isRemovingRecipe is raised before the removal action is pushed.
                basketStore.pushAction(BasketAction.RemoveRecipes(listOf(event.recipeId)))
            }
            else -> setState {copy(recipeInfo = BasicUiState.Error("Event not found"))}
        }
    }

    private fun toggleLine() {
        // Reads the current value through uiState instead of the copy receiver.
        setState { copy(showLines = !uiState.value.showLines) }
    }

    // Only marks the state as loading and hands the count to the caller's callback; it does not
    // emit to the guest flow itself.
    fun updateGuest(onUpdateGuest: (Int) -> Unit, guestCount: Int) {
        reloadState()
        onUpdateGuest(guestCount)
    }

    /**
     * Clamps the guest count between MIN_GUESTS and MAX_GUESTS and pushes it to the debounced guest flow.
     */
    fun updateGuest(nbGuest: Int) {
        // With nbGuest 0 the result is 1, with 150 it is 100, and with 7 it stays 7.
        val boundedGuests = max(MIN_GUESTS, nbGuest).let { min(MAX_GUESTS, it) }
        // emit is a suspending call, so it runs in a coroutine.
        launch(coroutineHandler) {
            guestSubject.emit(boundedGuests)
        }
    }

    private fun reloadState() {
        setState { copy(isLoading = true) }
    }

    private fun replaceItem() {
        // Dispatches CloseItemSelector, which handleEvent treats as a no-op.
        setEvent(BasketPreviewContract.Event.CloseItemSelector)
    }

    data class LineUpdateState(val lineUpdates: List<BasketEntry>): State
}
