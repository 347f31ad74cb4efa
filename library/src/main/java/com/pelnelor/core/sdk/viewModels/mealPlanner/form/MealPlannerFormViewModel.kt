/*
 * Holds the meal planner form's budget, guest count and meal count, seeded from BudgetRepository,
 * and turns them into recipe lookups for the current point of sale. getRecipesForBudgetConstraint
 * saves all three values and moves the state from loading to loaded, no-point-of-sale or error. It
 * also passes the fetched recipes to ReplaceRecipesIdsMealPlannerUseCase.
 * getRecipesMaxCountForBudgetConstraint runs in a launched coroutine whose failures are only
 * logged. recipeCountFlow follows the size of the meal planner store's recipe id list.
 */
package com.pelnelor.core.sdk.viewModels.mealPlanner.form

import com.pelnelor.core.sdk.base.state.ComponentUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.services.Analytics
import com.pelnelor.kmmMiamCore.usecase.mealPlanner.ReplaceRecipesIdsMealPlannerUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

open class MealPlannerFormViewModel() : BaseViewModel<MealPlannerFormContract.Event, MealPlannerFormContract.State, MealPlannerFormContract.Effect>() {
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore
    val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
    val recipeCountFlow: Flow<Int>
    /**
     * Logs uncaught failures of the coroutine launched by getRecipesMaxCountForBudgetConstraint,
     * so a failed lookup shows only in the log and leaves the state as it was.
     */
    private val coroutineHandler: CoroutineExceptionHandler

    init {
        recipeCountFlow = mealPlannerStore.state.map { it.recipesId.size }
        coroutineHandler = CoroutineExceptionHandler { _, exception ->
            LogHandler.error("Miam error in MealPlannerFormViewModel $exception")
        }
    }

    fun onInitComponent() {
        MiamDI.analyticsService.sendEvent("pageview",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER.path, Analytics.PlausibleProps())
    }

    private fun defaultState(): MealPlannerFormContract.State {
        return MealPlannerFormContract.State(
            BudgetRepository.getBudget(),
            BudgetRepository.getGuestCount(),
            BudgetRepository.getMealCount(),
            0,
            ComponentUiState.IDLE,
        )
    }

    override fun handleEvent(event: MealPlannerFormContract.Event) {
        TODO("Not yet implemented")
    }

    override fun createInitialState(): MealPlannerFormContract.State {
        return defaultState()
    }

    /**
     * Only the form state changes here, for budget and guests alike; these values reach
     * BudgetRepository when getRecipesForBudgetConstraint runs.
     */
    fun setBudget(amount: Int){
        setState { setBudgetState(amount) }
    }

    fun setNumberOfGuests(amount: Int){
        setState { setNumberOfGuestsState(amount) }
    }

    fun setNumberOfMeals(mealCount: Int){
        // Unlike budget and guests, the meal count is saved to BudgetRepository at once, before
        // the state is updated.
        BudgetRepository.setMealCount(mealCount)
        setState { setNumberOfMealsState(mealCount) }
    }

    suspend fun getRecipesForBudgetConstraint(budget: Int, mealCount: Int, guestCount: Int): List<String> {
        return try {
            BudgetRepository.setBudget(budget)
            BudgetRepository.setMealCount(mealCount)
            BudgetRepository.setGuestCount(guestCount)
            // Values are saved before the lookup, so they stay stored even when no point of sale
            // is set or the request fails.
            setState { recipesLoadingState }

            val posId = pointOfSaleStore.posId
            // Without a point of sale, the repository is not called and an empty list is returned.
            if (posId == null) {
                setState { noPointOfSaleState }

                emptyList()
            } else {

                val recipes = recipeRepository.getRecipesForBudgetConstraint(posId, budget, mealCount, guestCount)
                ReplaceRecipesIdsMealPlannerUseCase().invoke(recipes)
                setState { recipesLoadedState(recipes) }

                recipes
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops normally instead of showing
            // the error state.
            throw e
        } catch (e: Exception) {
            // Any other failure logs, shows the error state and returns an empty list.
            LogHandler.error("Miam error in getRecipesForBudgetConstraint $e")
            setState { recipesErrorState }

            emptyList()
        }
    }

    fun getRecipesMaxCountForBudgetConstraint(budget: Int, guestCount: Int) {
        launch(coroutineHandler) {
            val posId = pointOfSaleStore.posId
            if (posId == null) {
                setState { noPointOfSaleMaxCountState }
            } else {
                val maxCount = recipeRepository.getRecipesMaxCountForBudgetConstraint(posId, budget, guestCount)

                // The stored meal count is lowered only when it is at least the maximum, and it is
                // capped at 9. A maximum of 5 with 7 meals stores 5; a maximum of 12 with 12 meals
                // stores 9; a maximum of 4 with 3 meals leaves 3.
                if (maxCount <= BudgetRepository.getMealCount()) {
                    val newCount = if (maxCount > 9) 9 else maxCount
                    BudgetRepository.setMealCount(newCount)
                }

                // The state gets the uncapped maximum, even when the stored meal count was capped
                // at 9.
                setState { maxCountState(maxCount) }
            }
        }
    }
}
