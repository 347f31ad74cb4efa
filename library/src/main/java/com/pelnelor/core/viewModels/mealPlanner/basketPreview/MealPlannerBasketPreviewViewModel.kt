/*
 * Builds the meal planner basket preview, with one row view model per recipe id in the meal
 * planner store; each row is given its id at creation. Rows report through a shared notifier. Its
 * listener drops deleted rows and recomputes the status, and passes a mutualised product change to
 * the other rows. It also refreshes the totals on deletion and when a row is ready. refresh stores
 * the summed row prices and reads back the total and the product count. onClickFinalize only sends
 * an analytics event.
 */
package com.pelnelor.core.viewModels.mealPlanner.basketPreview

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.notifier.mealPlanner.MealPlannerBasketPreviewNotification
import com.pelnelor.core.notifier.mealPlanner.MealPlannerBasketPreviewNotifier
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.usecase.mealPlanner.basketPreview.GetProductCountUseCase
import com.pelnelor.core.usecase.mealPlanner.basketPreview.GetTotalPriceUseCase
import com.pelnelor.core.usecase.mealPlanner.basketPreview.SetTotalPriceUseCase
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailContract
import com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow.MealPlannerBasketPreviewRecipeRowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock

/**
 * The meal plan's recipes with their products, one row view model per recipe. The total and the
 * product count are recomputed whenever a row is ready; isProcessing holds while a row is not.
 */
open class MealPlannerBasketPreviewViewModel :
    BaseViewModel<MealPlannerBasketPreviewContract.Event, MealPlannerBasketPreviewContract.State, MealPlannerBasketPreviewContract.Effect>() {

    /** Read once when the view model is created; onClickFinalize reads the budget again. */
    val budget = BudgetRepository.getBudget()
    /**
     * Starts from the stored total, not from the rows. refresh overwrites it with the value read
     * back after storing the rows' sum.
     */
    val totalPrice = MutableStateFlow(GetTotalPriceUseCase().invoke())
    val productCount = MutableStateFlow(0)
    /**
     * True from creation until a refresh finds every row ready.
     */
    val isProcessing = MutableStateFlow(true)
    private val rowNotifier = MealPlannerBasketPreviewNotifier()
    /**
     * Null recipe ids are skipped. Each row shares rowNotifier and is built with an empty
     * callback.
     */
    val recipesDetailsVM = MutableStateFlow(
        MiamDI.mealPlannerStore.state.value.recipeIds.filterNotNull().map { id ->
            MealPlannerBasketPreviewRecipeRowViewModel(rowNotifier) {}.apply {
                setEvent(DynamicRecipeDetailContract.Event.SetRecipeId(id))
            }
        }
    )

    init {
        MiamDI.analyticsService.sendEvent("pageview",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_BASKET_PREVIEW.path, Analytics.PlausibleProps())
    }

    override fun createInitialState() = MealPlannerBasketPreviewContract.State(status())

    override fun handleEvent(event: MealPlannerBasketPreviewContract.Event) {}

    /**
     * Registers each row's listeners before this class's own. Nothing in this class calls
     * registerListeners.
     */
    override fun registerListeners() {
        recipesDetailsVM.value.forEach { it.registerListeners() }
        addListener("ROWS", rowNotifier.listen { notification ->
            when (notification) {
                is MealPlannerBasketPreviewNotification.RecipeRowLoading -> isProcessing.value = true
                is MealPlannerBasketPreviewNotification.RecipeRowDeleted -> {
                    // Rows are matched on their current recipeId. The status is recomputed, so
                    // deleting the last row gives EMPTY.
                    recipesDetailsVM.value = recipesDetailsVM.value.filter { it.currentState.recipeId != notification.recipeId }
                    setState { copy(status = status()) }
                    refresh()
                }
                is MealPlannerBasketPreviewNotification.RecipeProductMutualizedAsChange ->
                    recipesDetailsVM.value.filter { it.currentState.recipeId != notification.recipeId }
                        .forEach { it.updateMutualizedProduct(notification.basketEntry) }
                is MealPlannerBasketPreviewNotification.RecipeRowReady -> refresh()
            }
        })
    }

    /**
     * Rows are disposed before the base, since this view model built them.
     */
    override fun dispose() {
        recipesDetailsVM.value.forEach { it.dispose() }
        super.dispose()
    }

    private fun status() = if (recipesDetailsVM.value.isEmpty()) ComponentUiState.EMPTY else ComponentUiState.SUCCESS

    private fun refresh() {
        val rows = recipesDetailsVM.value
        // Example: rows priced 12.5 and 7.5 store 20.0. The total shown is then what
        // GetTotalPriceUseCase returns after that store.
        SetTotalPriceUseCase().invoke(rows.sumOf { it.recipeRowState.value.recipePrice })
        totalPrice.value = GetTotalPriceUseCase().invoke()
        productCount.value = GetProductCountUseCase().invoke()
        // Stays true while any row is not ready. An empty row list gives false.
        isProcessing.value = rows.any { !it.isReady }
    }

    fun onClickFinalize() {
        // Seconds since the stored start of the planner; null when none is stored.
        val start = UserPreferencesInstance.instance.getStringOrNull("meal_planner_time_start")?.toLongOrNull()
        // Example: a stored start of 1000 and a current epoch second of 1600 give 600. With
        // nothing stored, timeStart is sent as the string "null".
        val timeStart = start?.let { Clock.System.now().epochSeconds - it }
        MiamDI.analyticsService.sendEvent("planner.confirm",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CONFIRMATION.path,
            Analytics.PlausibleProps(
                numberOfUse = MiamDI.userStore.getAndIncreaseMealPlannerUsesCount().toString(),
                timeStart = timeStart.toString(),
                budgetMax = BudgetRepository.getBudget().toString(),
                resultBudget = totalPrice.value.toString(),
                guestCount = BudgetRepository.getGuestCount().toString(),
                mealCount = BudgetRepository.getMealCount().toString(),
            ))
    }
}
