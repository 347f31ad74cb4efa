/*
 * Loads a recipe by id, creates one ProductViewModel per ingredient that all report through one
 * shared notifier, and keeps three filtered product lists and a footer view model in step with
 * those products' basket entries. Data flows from SetRecipeId through the fetch, into each
 * product's Init event, then back as notifications that rebuild the lists and push ingredient
 * counts to the footer. Guest changes go through recipeGuests, are debounced, and lock the
 * children until the guest use case calls back. registerListeners must run before notifications or
 * guest changes are handled, and dispose resets the stored guest value.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetail

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotification
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotifier
import com.pelnelor.core.usecase.dynamicRecipeDetail.AddAllRemainingIngredientsUseCaseInput
import com.pelnelor.core.usecase.dynamicRecipeDetail.AddAllRemainingProductsUseCase
import com.pelnelor.core.usecase.dynamicRecipeDetail.FetchRecipeWithRelationsUseCase
import com.pelnelor.core.usecase.dynamicRecipeDetail.RefreshBasketFromDynamicRecipeDetailUseCase
import com.pelnelor.core.usecase.dynamicRecipeDetail.ResetGuestForRecipeUseCase
import com.pelnelor.core.usecase.dynamicRecipeDetail.UpdateRecipeGuestUseCase
import com.pelnelor.core.usecase.dynamicRecipeDetail.UpdateRecipeGuestUseCaseInput
import com.pelnelor.core.usecase.recipe.GetGuestForRecipeUseCase
import com.pelnelor.core.usecase.recipe.GetIsLikeEnableUseCase
import com.pelnelor.core.viewModels.dynamicRecipeDetailFooter.DynamicRecipeDetailFooterContract
import com.pelnelor.core.viewModels.dynamicRecipeDetailFooter.DynamicRecipeDetailFooterViewModel
import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
open class DynamicRecipeDetailViewModel(val continueShopping: () -> Unit, open val changeProduct: (String) -> Unit) : BaseViewModel<DynamicRecipeDetailContract.Event, DynamicRecipeDetailContract.State, DynamicRecipeDetailContract.Effect>() {
    /**
     * Replaced as a whole list by setRecipeId; the three flows below are derived from it but only
     * change when rebuild or setRecipeId assigns them.
     */
    internal var productsViewModel: List<ProductViewModel> = emptyList()

    /**
     * Computed while productsViewModel is still empty, so all three flows start as empty lists.
     */
    val canBeAddedProduct = MutableStateFlow(get_canBeAdded())
    val oftenDeletedProduct = MutableStateFlow(get_oftenDeleted())
    val unavailableProduct = MutableStateFlow(get_unavailableProduct())

    /**
     * The footer receives addAllRemainingIngredients as its callback, so its add-all action runs
     * in this view model.
     */
    val dynamicRecipeDetailFooterViewModel =
        DynamicRecipeDetailFooterViewModel(::addAllRemainingIngredients, continueShopping)

    private val MIN_GUESTS = 1
    private val MAX_GUESTS = 100

    /**
     * Holds -1 until initGuestCount stores the recipe's guest value.
     */
    val recipeGuests = MutableStateFlow(-1)
    val guestIsUpdating = MutableStateFlow(false)

    internal open val coroutineHandler = CoroutineExceptionHandler { _, error ->
        LogHandler.error("Miam error in DynamicRecipeDetail $error")
    }

    internal val dynamicRecipeDetailNotifier = DynamicRecipeDetailNotifier()

    override fun dispose() {
        super.dispose()
        ResetGuestForRecipeUseCase().invoke()
    }

    /**
     * Keeps products whose entry exists, has at least one of the four listed flags, and is neither
     * unavailable nor often deleted; products without an entry are left out.
     */
    private fun get_canBeAdded() = productsViewModel.filter { item ->
        val basketEntry = item.currentState.basketEntry
        basketEntry != null
                && (basketEntry.isInitial
                || basketEntry.isInBasket
                || basketEntry.isIgnored
                || basketEntry.isDeleted)
                && !basketEntry.isUnavailable
                && !basketEntry.isOftenDeleted
    }

    private fun get_oftenDeleted() = productsViewModel.filter { item ->
        val basketEntry = item.currentState.basketEntry
        // Comparing with true makes a missing entry count as false.
        basketEntry?.isOftenDeleted == true
    }

    private fun get_unavailableProduct() = productsViewModel.filter { item ->
        val basketEntry = item.currentState.basketEntry
        basketEntry?.isUnavailable == true
    }

    /**
     * all() is true for an empty list, so a recipe with no ingredients counts as ready.
     */
    internal val allChildrenReady get() = productsViewModel.all { it.currentState.basketEntry != null }

    /**
     * Sums absolutePrice of in-basket entries, with a missing price counted as 0.0; entries priced
     * 2.5 and 3.0 give 5.5.
     */
    internal val recipePrice
        get() = productsViewModel
            .filter { it.currentState.basketEntry?.isInBasket == true }
            .sumOf { it.currentState.basketEntry?.absolutePrice ?: 0.0 }

    override fun createInitialState(): DynamicRecipeDetailContract.State {
        return DynamicRecipeDetailContract.State(BasicUiState.Idle, "", GetIsLikeEnableUseCase().invoke())
    }

    override fun handleEvent(event: DynamicRecipeDetailContract.Event) {
        // Reset clears the id, so a later SetRecipeId with the same id fetches again instead of
        // being ignored.
        when (event) {
            is DynamicRecipeDetailContract.Event.AddAllRemainingIngredients -> addAllRemainingIngredients()
            is DynamicRecipeDetailContract.Event.SetRecipeId -> setRecipeId(event.recipeId)
            is DynamicRecipeDetailContract.Event.Reset -> this.setState { copy(recipe = BasicUiState.Idle, recipeId = "") }
            is DynamicRecipeDetailContract.Event.UpdateGuests -> updateGuest(event.guests)
        }
    }

    override fun registerListeners() {
        addListener("DYNAMIC_RECIPE_NOTIFIER", listenDynamicRecipeNotifier())
        addListener("GUEST", listenGuestSubjectChanges())
    }

    private fun listenGuestSubjectChanges(): Job = launch(coroutineHandler) {
        // drop(1) discards the first value that gets through the debounce, normally the value
        // present when collection starts, so only later changes reach the use case; equal
        // consecutive values are skipped.
        recipeGuests.debounce(500).drop(1).distinctUntilChanged().collect { guests ->
            onStartGuestChange()
            // recipeId is read when each value is collected; the children stay locked from
            // onStartGuestChange until the use case invokes unlockChildren.
            UpdateRecipeGuestUseCase().invoke(UpdateRecipeGuestUseCaseInput(currentState.recipeId, guests, ::unlockChildren) {
                onGuestChange(guests)
            })
        }
    }

    /**
     * Clears the updating flag and forwards the count, but does not unlock the children; unlocking
     * happens only in unlockChildren.
     */
    internal open fun onGuestChange(guests: Int) {
        guestIsUpdating.value = false
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.SetGuests(guests))
        productsViewModel.forEach { it.setEvent(ProductContract.Event.SetGuests(guests)) }
    }

    internal open fun onStartGuestChange() {
        lockChildren()
        guestIsUpdating.value = true
    }

    internal open fun rebuild() {
        canBeAddedProduct.value = get_canBeAdded()
        oftenDeletedProduct.value = get_oftenDeleted()
        unavailableProduct.value = get_unavailableProduct()
    }

    internal open fun listenDynamicRecipeNotifier(): Job = dynamicRecipeDetailNotifier.listen {
        when (it) {
            is DynamicRecipeDetailNotification.ChildReady -> onChildReady()

            is DynamicRecipeDetailNotification.GoToItemSelector -> changeProduct(it.ingredientId)

            else -> {
                // Product added or removed rebuilds the lists first, so the counts computed after
                // the refresh use the new lists.
                if (it is DynamicRecipeDetailNotification.ProductAdded ||
                    it is DynamicRecipeDetailNotification.ProductRemoved
                ) onProductStatusChange()
                // Every other notification also refreshes the basket, then the footer counts
                launch(coroutineHandler) {
                    // invokeOnCompletion runs whether the refresh finishes normally, fails or is
                    // cancelled, so the footer counts are recomputed in each case.
                    RefreshBasketFromDynamicRecipeDetailUseCase().invoke(it.basketEntry).invokeOnCompletion {
                        getNumberOfProductsToAddToBasket()
                    }
                }
            }
        }
    }

    internal open fun onChildReady() {
        // ChildReady is ignored until every product has a basket entry, so the lists are first
        // built when the last child reports.
        if (allChildrenReady) {
            rebuild()
            getNumberOfProductsToAddToBasket()
        }
    }

    internal fun getNumberOfProductsToAddToBasket() {
        // Only entries from canBeAddedProduct that are in the basket, have a selected item and are
        // explicitly available; a null entry fails the isUnavailable == false test.
        val ready = canBeAddedProduct.value
            .filter { checkIfInBasketAndNotUnavailable(it) }
            .mapNotNull { it.currentState.basketEntry }
            .toList()

        // Counted over all products, not only the addable ones: with 5 products, 2 in the basket
        // with a selected item and 3 still initial, the footer gets 2 ready entries and 3 others.
        val others =
            productsViewModel.filter { checkIfNotUnavailableAndNotDeleted(it) }.size
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.SetIngredientsStatus(
            ready,
            others
        ))
    }

    private fun checkIfInBasketAndNotUnavailable(productVM: ProductViewModel): Boolean {
        return productVM.currentState.basketEntry?.isInBasket == true &&
                productVM.currentState.basketEntry?.selectedItem != null &&
                productVM.currentState.basketEntry?.isUnavailable == false
    }

    private fun checkIfNotUnavailableAndNotDeleted(productVM: ProductViewModel): Boolean {
        return productVM.currentState.basketEntry?.isInitial == true &&
                productVM.currentState.basketEntry?.isUnavailable == false &&
                productVM.currentState.basketEntry?.isDeleted == false
    }

    internal open fun onProductStatusChange() {
        rebuild()
    }

    private fun updateGuest(nbGuest: Int) {
        // Clamps to 1..100: 0 becomes 1, 150 becomes 100, 4 stays 4.
        val guests = max(MIN_GUESTS, nbGuest)
        val newGuestCount = min(MAX_GUESTS, guests)
        launch(coroutineHandler) {
            recipeGuests.value = newGuestCount
        }
    }

    private fun addAllRemainingIngredients() {
        // Sends the current product list and guest count; before a recipe has loaded the count is
        // still -1.
        AddAllRemainingProductsUseCase().invoke(
            AddAllRemainingIngredientsUseCaseInput(
                productsViewModel, currentState.recipeId,
                recipeGuests.value
            )
        )
    }

    private fun setRecipeId(recipeId: String) {
        // Repeating the current id is ignored, so duplicate events do not start another fetch.
        if (currentState.recipeId == recipeId) return
        this.setState { copy(recipe = BasicUiState.Loading, recipeId = recipeId) }
        launch(coroutineHandler) {
            // A failed fetch shows the error and forgets the id, so setting it again retries.
            val recipeWithRelations = runCatching { FetchRecipeWithRelationsUseCase().invoke(recipeId).await() }.getOrElse {
                setState { copy(recipe = BasicUiState.Error(it.message), recipeId = "") }
                // Rethrowing ends the coroutine, and the error then reaches coroutineHandler,
                // which logs it.
                throw it
            }
            // The guest count is set before products are built so that each product's Init event
            // carries it.
            val recipeInitialGuest = initGuestCount(recipeWithRelations)
            val newProducts =
                recipeWithRelations.relationships?.ingredients?.data?.map {
                    val productViewModel = ProductViewModel(dynamicRecipeDetailNotifier)
                    productViewModel.setRecipe(recipeWithRelations)
                    // The ingredient object itself is changed so that it carries the recipe id it
                    // was loaded for.
                    it.recipeId = recipeId
                    productViewModel.setEvent(ProductContract.Event.Init(it, recipeInitialGuest))
                    productViewModel
                } ?: emptyList()

            productsViewModel = newProducts
            // Until the first rebuild every product counts as addable, while the other two flows
            // keep their earlier values.
            canBeAddedProduct.value = productsViewModel
            initFooter(recipeWithRelations)

            // Success is set last, after the products and footer are ready.
            this@DynamicRecipeDetailViewModel.setState {
                copy(
                    recipe = BasicUiState.Success(
                        recipeWithRelations
                    )
                )
            }
        }
    }

    private fun initFooter(recipeWithRelations: Recipe) {
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.SetRecipe(recipeWithRelations))
        // Here, a missing entry gives null, which is not equal to false, so products without an
        // entry are left out of ready and counted in others: 4 products with no entries yet give
        // no ready entries and 4 others.
        val ready = canBeAddedProduct.value
            .filter { it.currentState.basketEntry?.isInitial == false }
            .mapNotNull { it.currentState.basketEntry }
            .toList()

        val others =
            productsViewModel.filter { it.currentState.basketEntry == null || it.currentState.basketEntry?.isInitial == true }.size
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.SetIngredientsStatus(
            ready,
            others
        ))
    }

    /**
     * The same value goes to the footer and to recipeGuests, and that assignment is normally
     * dropped by the guest listener.
     */
    private fun initGuestCount(recipe: Recipe): Int {
        val guestForRecipe = GetGuestForRecipeUseCase().invoke(recipe)
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.SetGuests(guestForRecipe))
        recipeGuests.value = guestForRecipe
        return guestForRecipe
    }

    /**
     * Locks every product and the footer while a guest update is running.
     */
    private fun lockChildren() {
        productsViewModel.forEach { it.setEvent(ProductContract.Event.LockFromParent) }
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.LockFromParent)
    }

    /**
     * Passed to the guest use case as its unlock callback, and it also clears the updating flag.
     */
    private fun unlockChildren() {
        guestIsUpdating.value = false
        productsViewModel.forEach { it.setEvent(ProductContract.Event.UnLockFromParent) }
        dynamicRecipeDetailFooterViewModel.setEvent(DynamicRecipeDetailFooterContract.Event.UnLockFromParent)
    }

    /**
     * Calls the same reset use case as dispose, without disposing the view model.
     */
    fun clearRecipeGuest() {
        ResetGuestForRecipeUseCase().invoke()
    }
}
