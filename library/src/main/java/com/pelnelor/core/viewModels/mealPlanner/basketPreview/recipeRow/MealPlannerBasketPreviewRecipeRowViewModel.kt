/*
 * Drives one recipe row of the meal-planner basket preview by extending the dynamic recipe detail
 * view model and keeping an extra RecipeRowState flow. Child product view models report through
 * dynamicRecipeDetailNotifier; each report updates the row's loading flags, refreshes the basket
 * entry and recalculates the price. Row-level changes are pushed to mealPlannerRowChangeNotifier
 * so the parent preview can follow loading, ready, deleted and mutualized-product events. Basket
 * changes, heard through a separate debounced listener, refresh the price and signal readiness
 * only once every busy flag is clear.
 */
package com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotification
import com.pelnelor.core.notifier.mealPlanner.MealPlannerBasketPreviewNotification
import com.pelnelor.core.usecase.dynamicRecipeDetail.RefreshBasketFromDynamicRecipeDetailUseCase
import com.pelnelor.core.usecase.mealPlanner.basketPreview.DeleteRecipeFromBasketPreviewUseCase
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.core.viewModels.product.ProductViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MealPlannerBasketPreviewRecipeRowViewModel(
    private val mealPlannerRowChangeNotifier: Notifier<MealPlannerBasketPreviewNotification>,
    override val changeProduct: (String) -> Unit
) : DynamicRecipeDetailViewModel({}, changeProduct) {
    // Registered under the standard handler key, so uncaught failures in coroutines launched with
    // it, such as the basket refresh below, are logged rather than propagated.
    override val coroutineHandler: CoroutineExceptionHandler = RecipeRowExceptionHandler(CoroutineExceptionHandler.Key)

    // The initial found count is read from productsViewModel during construction; rebuild
    // recomputes it along with the product lists.
    val recipeRowState: MutableStateFlow<RecipeRowState> = MutableStateFlow(
        RecipeRowState(
            allFoundProductCount = _allFoundProductCount,
            recipePrice = 0.0,
            childrenLoading = true,
            recipeDeleting = false,
            recipePriceRefreshing = false,

            )
    )

    // Both flows hold snapshots of the filtered lists, not live views; they change only when
    // rebuild reassigns them.
    val foundProduct = MutableStateFlow(_foundProduct)
    val deletedProduct = MutableStateFlow(_deletedProduct)

    private val _allFoundProductCount: Int
        get() = this.productsViewModel.filter { it.currentState.basketEntry?.canBeAdded == true }.size

    private val _foundProduct: List<ProductViewModel>
        get() = this.productsViewModel.filter {
            it.currentState.basketEntry?.isInitial == true || it.currentState.basketEntry?.isInBasket == true
        }

    private val _deletedProduct: List<ProductViewModel>
        get() = this.productsViewModel.filter {
            it.currentState.basketEntry?.isIgnored == true || it.currentState.basketEntry?.isDeleted == true
        }

    // The row is ready only when all four busy flags are false; a guest update in progress alone
    // keeps it not ready.
    internal val isReady: Boolean
        get() = this.recipeRowState.value.childrenLoading.not() && this.recipeRowState.value.recipeDeleting.not() && recipeRowState.value.recipePriceRefreshing.not() && guestIsUpdating.value.not()

    override fun listenDynamicRecipeNotifier(): Job {
        // ChildReady and GoToItemSelector return early; every other event, including ProductAdded
        // and ProductRemoved after their status update, goes on to refresh its basket entry and
        // check for mutualization.
        return super.dynamicRecipeDetailNotifier.listenWithDebounce(100) { event ->
            when (event) {
                is DynamicRecipeDetailNotification.ChildReady -> {
                    this.onChildReady()
                    return@listenWithDebounce
                }

                is DynamicRecipeDetailNotification.GoToItemSelector -> {
                    this.changeProduct(event.ingredientId)
                    return@listenWithDebounce
                }

                is DynamicRecipeDetailNotification.ProductAdded, is DynamicRecipeDetailNotification.ProductRemoved -> {
                    onProductStatusChange()
                }

                else -> Unit
            }

            launch(coroutineHandler) {
                // The product count is recomputed only after the refresh job completes, so it
                // reflects the refreshed entry.
                RefreshBasketFromDynamicRecipeDetailUseCase().invoke(event.basketEntry).invokeOnCompletion {
                    getNumberOfProductsToAddToBasket()
                }
            }

            // An entry shared by several recipes, for example recipeIds of size 2, is reported to
            // the other rows; missing attributes count as 0 and report nothing.
            if ((event.basketEntry.attributes?.recipeIds?.size ?: 0) > 1) {
                mealPlannerRowChangeNotifier.push(
                    MealPlannerBasketPreviewNotification.RecipeProductMutualizedAsChange(
                        this.currentState.recipeId, event.basketEntry
                    )
                )
            }
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        // Once every child is ready, loading clears and the price refreshes before Ready is
        // pushed, so listeners see a current price.
        if (this.allChildrenReady) {
            this.recipeRowState.value = this.recipeRowState.value.copy(childrenLoading = false)
            refreshPrice()
            mealPlannerRowChangeNotifier.push(MealPlannerBasketPreviewNotification.RecipeRowReady)
        } else {
            // The guard pushes RecipeRowLoading only on the transition from not loading to
            // loading, which avoids repeated notifications while children are still pending.
            if (this.recipeRowState.value.childrenLoading.not()) {
                this.recipeRowState.value = this.recipeRowState.value.copy(childrenLoading = true)
                mealPlannerRowChangeNotifier.push(MealPlannerBasketPreviewNotification.RecipeRowLoading)
            }
        }
    }

    override fun onStartGuestChange() {
        super.onStartGuestChange()
        mealPlannerRowChangeNotifier.push(MealPlannerBasketPreviewNotification.RecipeRowLoading)

    }

    override fun registerListeners() {
        super.registerListeners()
        this.addListener("BASKET", this.listenToBasket())
    }

    override fun onGuestChange(guests: Int) {
        super.onGuestChange(guests)
        this.refreshPrice()
    }

    fun deleteRecipe() {
        // Deletion is announced before the flag is set and the use case runs, so the parent learns
        // of it first.
        this.mealPlannerRowChangeNotifier.push(
            MealPlannerBasketPreviewNotification.RecipeRowDeleted(
                this.currentState.recipeId
            )
        )
        this.recipeRowState.value = this.recipeRowState.value.copy(recipeDeleting = true)
        DeleteRecipeFromBasketPreviewUseCase().invoke(this.currentState.recipeId)
    }


    override fun rebuild() {
        super.rebuild()
        this.recipeRowState.value =
            this.recipeRowState.value.copy(allFoundProductCount = this._allFoundProductCount)
        this.foundProduct.value = this._foundProduct
        this.deletedProduct.value = this._deletedProduct
    }

    private fun refreshPrice() {
        // Copies the price computed by the parent view model and clears the refreshing flag in one
        // state update.
        this.recipeRowState.value =
            this.recipeRowState.value.copy(recipePrice = this.recipePrice, recipePriceRefreshing = false)
    }

    private fun listenToBasket(): Job {
        // Basket changes are debounced at 500, coarser than the 100 used for child notifications.
        return MiamDI.basketNotifier.listenWithDebounce(500) {
            this.refreshPrice()
            if (this.isReady) {
                this.mealPlannerRowChangeNotifier.push(MealPlannerBasketPreviewNotification.RecipeRowReady)
            }
        }
    }

    internal fun updateMutualizedProduct(basketEntry: BasketEntry) {
        // Matches the child by basket entry id; with no match the update is silently dropped.
        val mutualizedProductVM =
            this.productsViewModel.firstOrNull { it.currentState.basketEntry?.id == basketEntry.id }
                ?: return

        mutualizedProductVM.updateMutalizedProductFromParent(basketEntry)
    }

}
