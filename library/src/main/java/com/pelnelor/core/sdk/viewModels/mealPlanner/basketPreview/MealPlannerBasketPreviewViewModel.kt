/*
 * Drives the meal planner's basket preview on top of the default basket preview view model. It
 * logs a page view when created and starts in a loading state. It narrows each basket update to
 * the recipes held by the meal planner store. When the user finalizes, it reports a confirmation
 * event with budget, guest, meal and timing figures.
 */
package com.pelnelor.core.sdk.viewModels.mealPlanner.basketPreview

import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel.DefaultBasketPreviewContract
import com.pelnelor.core.sdk.viewModels.defaultViewModel.basketPreviewViewModel.DefaultBasketPreviewViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.UserPreferencesInstance
import kotlinx.datetime.Clock

open class MealPlannerBasketPreviewViewModel : DefaultBasketPreviewViewModel() {

    /**
     * Read from BudgetRepository once, when the view model is constructed.
     */
    val budget = BudgetRepository.getBudget()

    init {
        MiamDI.analyticsService.sendEvent("pageview",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_BASKET_PREVIEW.path, Analytics.PlausibleProps())
    }

    override fun createInitialState(): DefaultBasketPreviewContract.State {
        return DefaultBasketPreviewContract.State(
            BasicUiState.Loading, totalPrice = 0.0, numberOfRecipe = 0,
        )
    }

    override fun onBasketStoreChanged(basketList: List<BasketPreviewLine>) {
        // Keep only the lines of recipes that belong to the meal plan
        val bl = basketList.filter { it.id in MiamDI.mealPlannerStore.state.value.recipesId }
        // While the state is still Loading and the matching line count differs from the planner's
        // recipe count, the basket is treated as not yet in step. For example, 2 matching lines
        // against 3 planned recipes keeps the loading state.
        if ((bl.size != MiamDI.mealPlannerStore.currentRecipeCount()) && (currentState.lines == BasicUiState.Loading)){
            setState { showLoadingState }
        } else if (bl.isEmpty()) {
            // With no matching lines, an Idle state moves to Loading and any other state becomes
            // Empty, with price and recipe count reset to zero.
            setState {
                copy(
                    if (currentState.lines is BasicUiState.Idle) BasicUiState.Loading else BasicUiState.Empty,
                    totalPrice = 0.0,
                    numberOfRecipe = 0
                )
            }
        } else {
            setState { basketPreviewState(bl) }
        }
    }

    fun onClickFinalize() {
        // This is the number of seconds since the stored start time, or null when that preference
        // is missing or empty. A stored 1000 read at epoch second 1060 gives 60.
        val timeStart = if (UserPreferencesInstance.instance.getStringOrNull("meal_planner_time_start").orEmpty().isEmpty())
            null else (Clock.System.now().epochSeconds - UserPreferencesInstance.instance.getStringOrNull("meal_planner_time_start")!!.toLong())
        val userStore = MiamDI.userStore
        // Each call raises the stored planner use count through
        // getAndIncreaseMealPlannerUsesCount, and a null timeStart is sent as the text "null".
        MiamDI.analyticsService.sendEvent("planner.confirm",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CONFIRMATION.path,
            Analytics.PlausibleProps(
                numberOfUse = userStore.getAndIncreaseMealPlannerUsesCount().toString(),
                timeStart = timeStart.toString(),
                budgetMax = BudgetRepository.getBudget().toString(),
                resultBudget = currentState.totalPrice.toString(),
                guestCount = BudgetRepository.getGuestCount().toString(),
                mealCount = BudgetRepository.getMealCount().toString(),
            ))
    }
}
