/*
 * Keeps the current shopping basket in a state flow and serializes basket changes that arrive as
 * queued actions. Callers push actions onto basketActionStack, and a collector started at
 * construction pops them one at a time, guarded by isProcessing. Before dispatch, consecutive adds
 * or removes are merged into one action. dispatch runs each action as a main-scope coroutine that
 * calls use cases or repositories, stores the result through setBasket and pushes notifications.
 * When a job completes, the flag is cleared, a reload is announced if the queue is drained, and
 * the next queued action is taken; the companion hands out one shared store.
 */
package com.pelnelor.core.store.basket

import com.pelnelor.core.base.executor.ExecutorHelper
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.helpers.active
import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.usecase.basket.AddRecipeUseCaseInput
import com.pelnelor.core.usecase.basket.AddRecipesUseCase
import com.pelnelor.core.usecase.basket.RemoveRecipesUseCase
import com.pelnelor.core.usecase.basket.RemoveRecipesUseCaseInput
import com.pelnelor.core.usecase.basket.ResetBasketUseCase
import com.pelnelor.core.usecase.basket.UpdateRecipesUseCase
import com.pelnelor.core.usecase.basket.UpdateRecipesUseCaseInput
import com.pelnelor.core.viewModels.preferences.PreferencesViewModelInstance
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope() means every launch here runs on the main dispatcher under a
 * SupervisorJob.
 */
internal class BasketStoreImp(private val basketNotifier: Notifier<BasketNotification>) : BasketStore, CoroutineScope by MainScope() {
    /**
     * Logs any exception thrown in the store's coroutines; under the SupervisorJob a failing
     * action does not cancel the scope or later actions.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in BasketStore $exception ${exception.stackTraceToString()}")
    }

    /**
     * The basket stays null until the first setBasket call.
     */
    override val state: MutableStateFlow<BasketState> = MutableStateFlow(BasketState(null))
    /**
     * Pending actions in order. The list is replaced as a whole on each push or pop, so the
     * collector receives the new value.
     */
    private val basketActionStack: MutableStateFlow<List<BasketAction>> = MutableStateFlow(emptyList())
    /**
     * Set while a dispatched job runs. popAction does nothing while it is set, and only the
     * completion callback clears it.
     */
    private var isProcessing = false

    /**
     * These are resolved from MiamDI on first use, not when the store is constructed.
     */
    private val basketRepo by lazy { MiamDI.basketRepository }
    private val basketEntryRepo by lazy { MiamDI.basketEntryRepository }
    private val supplierRepositoryImp by lazy { MiamDI.supplierRepository }
    private val posStore by lazy { MiamDI.pointOfSaleStore }
    private val analyticsService by lazy { MiamDI.analyticsService }

    override val basket: Basket?
        get() = state.value.basket

    init {
        // Starts the queue collector at construction, so pushed actions are processed without any
        // further call.
        listenToStack()
    }

    private fun listenToStack() {
        launch(coroutineHandler) {
            // Every new list value lands here, including those written by mergeAction while an
            // action runs. popAction ignores them while busy, and the completion callback picks
            // them up.
            basketActionStack.collect {
                popAction(it)
            }
        }
    }

    override fun pushAction(action: BasketAction) {
        // Builds a new list from the current value. Because of the launch, the action joins the
        // queue only after the caller returns.
        launch(coroutineHandler){
            basketActionStack.value.let {
                LogHandler.info("in BasketStore pushAction $it")
                val basketAction = it + action
                basketActionStack.emit(basketAction)
            }
        }
    }

    override fun checkBasketLoading() {
       // Re-sends the basket only when no action is in flight; during processing, the completion
       // callback sends the reload instead.
       if (isProcessing) return

        state.value.basket?.let {  basketNotifier.push(BasketNotification.BasketReloaded(it)) }
    }

    /**
     * Takes the queue head, possibly merged, dispatches it and chains itself on completion, so at
     * most one queued action runs at a time.
     */
    private fun popAction(actions: List<BasketAction>) {
        if (actions.isNotEmpty() && !isProcessing) {
            isProcessing = true
            val mergedAction = mergeAction(actions.toMutableList())
            // invokeOnCompletion fires on success, failure or cancellation, so the flag is always
            // cleared and the queue keeps draining.
            this.dispatch(mergedAction).invokeOnCompletion {
                isProcessing = false
                // Announces the reload here only once the queue is empty, so a burst of actions
                // gets one notification from this point.
                if (basketActionStack.value.isEmpty())
                    state.value.basket?.let { basketNotifier.push(BasketNotification.BasketReloaded(it)) }

                this.popAction(basketActionStack.value)
            }
        }
    }

    // Consecutive actions of the same type (except UpdateRecipes) are merged into a single one
    private fun mergeAction(actions: MutableList<BasketAction>): BasketAction {
        // Merging needs at least two queued actions whose first two share a class, with the first
        // not being UpdateRecipes. For example, [RemoveRecipes, UpdateRecipes] is not merged and
        // RemoveRecipes is dispatched alone.
        val shouldBeMerged = !(actions.size == 1 || actions[0]::class != actions[1]::class || actions[0] is BasketAction.UpdateRecipes)
        return if (!shouldBeMerged) {
            // The head is removed and the remainder is written back, so it cannot be dispatched
            // twice.
            val actionToProcess = actions.removeAt(0)
            basketActionStack.value = actions.toMutableList()
            return actionToProcess
        } else {
            val currentAction = actions.removeAt(0)
            when (currentAction) {
                is BasketAction.AddRecipesWithIngredients -> {
                    mergeAddRecipesWithIngredientsAction(currentAction, actions)
                }
                is BasketAction.AddRecipesWithoutIngredients -> {
                    mergeAddRecipesWithoutIngredientsAction(currentAction, actions)
                }
                is BasketAction.RemoveRecipes -> {
                    mergeRemoveRecipesAction(currentAction, actions)
                }
                else -> {
                    // Same-class actions other than the three mergeable types are dispatched one
                    // at a time, and the rest stays queued.
                    basketActionStack.value = actions.toMutableList()
                    currentAction
                }
            }
        }
    }

    private fun mergeAddRecipesWithIngredientsAction(currentAction: BasketAction.AddRecipesWithIngredients, actions: List<BasketAction>): BasketAction {
        // The cast holds because shouldBeMerged confirmed the same class. The earlier action's
        // recipes come first.
        val mergedAction = BasketAction.AddRecipesWithIngredients((currentAction.recipes + (actions[0] as BasketAction.AddRecipesWithIngredients).recipes).toMutableList())
        return nextActionMerge(mergedAction, actions)
    }

    private fun mergeAddRecipesWithoutIngredientsAction(currentAction: BasketAction.AddRecipesWithoutIngredients, actions: List<BasketAction>): BasketAction {
        val mergedAction = BasketAction.AddRecipesWithoutIngredients((currentAction.recipes + (actions[0] as BasketAction.AddRecipesWithoutIngredients).recipes).toMutableList())
        return nextActionMerge(mergedAction, actions)
    }

    private fun mergeRemoveRecipesAction(currentAction: BasketAction.RemoveRecipes, actions: List<BasketAction>): BasketAction {
        // Ids are concatenated, so duplicates are kept.
        val mergedAction = BasketAction.RemoveRecipes((currentAction.recipesId + (actions[0] as BasketAction.RemoveRecipes).recipesId).toMutableList())
        return nextActionMerge(mergedAction, actions)
    }

    // Replaces the next pending action by the merged one and tries to merge further
    private fun nextActionMerge(action: BasketAction, actions: List<BasketAction>): BasketAction {
        // Trace: [Add(a), Add(b), Add(c), Remove(x)] becomes [Add(a,b), Add(c), Remove(x)], and
        // the recursion gives [Add(a,b,c), Remove(x)]. The next pair differs, so Add(a,b,c) is
        // returned and the stack becomes [Remove(x)].
        val updatedActions = actions.toMutableList()
        updatedActions[0] = action
        basketActionStack.value = updatedActions
        return mergeAction(updatedActions)
    }


    /**
     * Returns the Job that popAction waits on. Branches that need a basket finish without effect
     * when none is loaded.
     */
    override fun dispatch(action: BasketAction): Job {
        when (action) {
            is BasketAction.RefreshBasket -> {
                val posId = posStore.posId
                LogHandler.info("[Miam] RefreshBasket  [posId : $posId]")
                // Without a point of sale nothing is fetched, and ExecutorHelper.emptyJob() is
                // returned instead of launching.
                return if (posId == null) {
                    ExecutorHelper.emptyJob()
                } else {
                    launch(coroutineHandler) {
                        val basket = basketRepo.getCurrentBasketFromPos(posId)
                        LogHandler.info("will set basket after refresh")
                        // A null result from the repository leaves the state unchanged.
                        basket?.let { setBasket(it) }
                    }
                }
            }
            is BasketAction.ConfirmBasket -> {
                return launch(coroutineHandler) {
                    state.value.basket?.let {
                        confirmBasket(it, action.price)
                        // ResetBasket is queued rather than run, so it is dispatched only after
                        // this action's job completes.
                        pushAction(BasketAction.ResetBasket)
                        basketNotifier.push(BasketNotification.BasketConfirmed)
                    }
                }
            }
            is BasketAction.AddRecipesWithIngredients -> {
                return launch(coroutineHandler) {
                    state.value.basket?.let {
                        // This branch passes false as the third input argument; the
                        // without-ingredients branch leaves it at its default.
                        val newBasket = AddRecipesUseCase().invoke(AddRecipeUseCaseInput(it, action.recipes, false)).await()
                        setBasket(newBasket)
                        println("entriesTest AddRecipesWithIngredients")
                        basketNotifier.push(BasketNotification.RecipesAdded(newBasket))
                    }
                }
            }
            is BasketAction.AddRecipesWithoutIngredients -> {
                return launch(coroutineHandler) {
                    state.value.basket?.let {
                        val newBasket = AddRecipesUseCase().invoke(AddRecipeUseCaseInput(it, action.recipes)).await()
                        setBasket(newBasket)
                        println("entriesTest AddRecipesWithoutIngredients ${newBasket.relationships?.basketEntries?.data?.size}")
                        basketNotifier.push(BasketNotification.RecipesAdded(newBasket))
                    }
                }
            }
            is BasketAction.RemoveRecipes -> {
                return launch(coroutineHandler) {
                    state.value.basket?.let {
                        val newBasket = RemoveRecipesUseCase().invoke(RemoveRecipesUseCaseInput(it, action.recipesId)).await()
                        setBasket(newBasket)
                        basketNotifier.push(BasketNotification.RecipesRemoved(newBasket))
                    }
                }
            }
            is BasketAction.UpdateRecipes -> {
                return launch(coroutineHandler) {
                    state.value.basket?.let {
                        val newBasket = UpdateRecipesUseCase().invoke(UpdateRecipesUseCaseInput(it, action.recipes)).await()
                        setBasket(newBasket)
                        basketNotifier.push(BasketNotification.RecipesUpdated(newBasket))
                    }
                }
            }
            is BasketAction.ResetBasket -> {
                return launch(coroutineHandler) {
                    // Reset does not depend on a loaded basket; a null result is only logged.
                    val newBasket = ResetBasketUseCase().invoke().await()
                    if (newBasket != null) {
                        setBasket(newBasket)
                    } else {
                        LogHandler.error("Reset basket with POS incorrect or not set}")
                    }
                }
            }
            is BasketAction.UpdateBasketEntriesDiff -> {
                LogHandler.info("got entry to remove : ${action.basketEntriesDiff}")

                // Zero deltas are dropped. The analytics events and altered entries are computed
                // synchronously, against the basket as it is at dispatch time. Ids missing from
                // the basket are removed by mapNotNull.
                val basketEntries = action.basketEntriesDiff.filter { it.deltaQty != 0 }.mapNotNull {
                    alterQuantityAnalyticsEvent(it)

                    alteredEntries(it, state.value.basket?.relationships?.basketEntries?.data ?: emptyList())
                }

                return launch(coroutineHandler) {
                    updateBasketEntries(basketEntries)?.let { newBasket ->
                        setBasket(newBasket)
                    }
                }
            }
        }
    }

    override fun guestsForRecipe(recipeId: String?): Int {
        val existingRecipeInfo = basket?.attributes?.recipesInfos?.firstOrNull { it.id.toString() == recipeId }
        // The guest count comes from the basket's recipe info, else the global preference, else 4.
        // For example, a recipe not in the basket with no preference set gives 4.
        return existingRecipeInfo?.guests ?: PreferencesViewModelInstance.instance.globalGuestCountOrNull() ?: 4
    }

    override fun basketRecipesCount(): Int {
        return state.value.basket?.attributes?.recipesInfos?.size ?: 0
    }

    override val entries: List<BasketEntry>
        get() = basket?.relationships?.basketEntries?.data ?: emptyList()

    override fun setBasket(basket: Basket) {
        // BasketInit is pushed only for the first basket, before BasketReloaded.
        if (state.value.basket == null)
            basketNotifier.push(BasketNotification.BasketInit(basket))
        state.value = state.value.copy(basket = basket)
        basketNotifier.push(BasketNotification.BasketReloaded(basket))
    }

    override fun addEmptyRecipeToBasket(recipeId: String, basket: Basket) {
        // Unlike setBasket, this pushes only RecipesAdded, with no BasketInit or BasketReloaded.
        state.value = state.value.copy(basket = basket)
        basketNotifier.push(BasketNotification.RecipesAdded(basket))
    }

    override fun basketIsEmpty(): Boolean {
        // The basket counts as empty when no entries remain after the active filter.
        return entries.active().isEmpty()
    }

    override fun recipeIsInBasket(recipeId: String): Boolean {
        return basket?.recipes?.firstOrNull { recipe: Recipe ->
            recipe.id == recipeId
        } != null
    }

    private suspend fun confirmBasket(basket: Basket, price: String) {
        // The properties are built before confirming. refId joins posId and price, so posId 12
        // with price "9.99" gives "12#9.99". Null attributes throw here, and the coroutine handler
        // logs the error.
        val properties = Analytics.PlausibleProps(
            amount = basket.attributes!!.totalPrice.toString(),
            price = price,
            posId = posStore.posId.toString(),
            refId = "${posStore.posId}#${price}"
        )

        val body = basket.copy(attributes = basket.attributes!!.copy(confirmed = true))

        val updatedBasket = basketRepo.updateBasket(body)
        // Analytics and supplier notifications go out only when the updated basket returns a
        // token, with confirmation sent before payment.
        updatedBasket?.attributes?.token?.let {
            analyticsService.sendEvent("basket.confirmed", "", properties)
            supplierRepositoryImp.notifyConfirmBasket(it)
            supplierRepositoryImp.notifyPaidBasket(it, price)
        }
    }

    private fun alteredEntries(aqbe: AlterQuantityBasketEntry, basketEntries: List<BasketEntry>): BasketEntry? {
        // Returns null when the diff's id is not among the given entries.
        val be = basketEntries.firstOrNull { it.id == aqbe.id } ?: return null

        val basketEntryAttributes = be.attributes
        // Throws IllegalStateException when the entry has no attributes, failing the whole diff
        // dispatch.
        checkNotNull(basketEntryAttributes) { "basketEntryAttributes is null in alteredEntries of BasketEntryStoreImp" }

        // A null quantity counts as 0; for example, quantity 2 with delta -1 gives 1.
        val newQty = (basketEntryAttributes.quantity ?: 0) + aqbe.deltaQty
        return be.updateQuantity(newQty)
    }

    private suspend fun updateBasketEntryStatus(basketEntry: BasketEntry, status: String): BasketEntry {
        // The status is applied to a copy and then persisted through updateBasketEntry.
        val newEntry = basketEntry.updateStatus(status)
        return updateBasketEntry(newEntry)
    }

    private suspend fun updateBasketEntries(basketEntries: List<BasketEntry>): Basket? {
        // Entries are saved concurrently. awaitAll keeps input order and throws if any save fails,
        // in which case no basket is set.
        val deferred = basketEntries.map {
            async { updateBasketEntry(it) }
        }.awaitAll()

        // Folds each saved entry into the current basket. If no basket is loaded the result stays
        // null, and dispatch sets nothing.
        var newBasket: Basket? = state.value.basket
        deferred.forEach {
            newBasket = newBasket?.updateBasketEntry(it)
        }

        return newBasket
    }

    private suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry {
        // The non-null assertion throws when the repository returns null, which fails the batch.
        return basketEntryRepo.updateBasketEntry(basketEntry)!!
    }

    private fun alterQuantityAnalyticsEvent(alterQty: AlterQuantityBasketEntry) {
        // Reads the entry through the shared companion instance. The return inside let exits the
        // whole function when the basket has no entry list.
        val basketEntry = BasketStoreImp.basket?.let {
            val entries = it.basket?.relationships?.basketEntries?.data ?: return

            entries.firstOrNull { it.id == alterQty.id }
        }

        // The event is sent only when the entry exists.
        basketEntry?.let {
            MiamDI.analyticsService.sendEvent("entry.change-quantity", "", Analytics.PlausibleProps(
                    "",
                    name = it.name,
                    productId = it.relationships?.selectedItem?.data?.id,
                    productEan = it.relationships?.selectedItem?.data?.attributes?.ean,
                    quantityDelta = alterQty.deltaQty.toString()
            ))
        }
    }

    companion object {
        /**
         * Volatile makes a written instance visible to other threads. initialise reuses it or
         * creates one with the DI basket notifier.
         */
        @Volatile
        private var basket: BasketStore? = null
        fun initialise(): BasketStore {
            val i = basket
            if (i != null) {
                return i
            }
            val imp = BasketStoreImp(MiamDI.basketNotifier)
            basket = imp
            return imp
        }
    }
}
