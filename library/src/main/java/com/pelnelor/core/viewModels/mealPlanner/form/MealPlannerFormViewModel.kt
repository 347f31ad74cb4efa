/*
 * Drives the meal planner form, which collects a budget, a guest count and a meal count and turns
 * them into recipe suggestions. Form values live in the view state and are also written to
 * BudgetRepository, which seeds the state when it is first created. Both recipe lookups need
 * pointOfSaleStore.posId and report ERROR when it is missing.
 * getRecipesMaxCountForBudgetConstraint runs in its own launched coroutine.
 * getRecipesForBudgetConstraint is a suspend call that the caller must run.
 */
package com.pelnelor.core.viewModels.mealPlanner.form

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.usecase.mealPlanner.ReplaceRecipesIdsMealPlannerUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MealPlannerFormViewModel :
    BaseViewModel<MealPlannerFormContract.Event, MealPlannerFormContract.State, MealPlannerFormContract.Effect>() {
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore
    val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore

    /**
     * Counts only the non-null slots in the meal planner store, so ids [a, null, b] give 2.
     */
    val recipeCountFlow: Flow<Int> = mealPlannerStore.state.map {
        it.recipeIds.filterNotNull().size
    }

    /**
     * Catches failures in coroutines started by getRecipesMaxCountForBudgetConstraint, logs them
     * and moves the form to ERROR.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in BudgetPlannerViewModel view $exception")
        setState { copy(uiState = ComponentUiState.ERROR) }
    }

    fun onInitComponent() {
        MiamDI.analyticsService.sendEvent(
            "pageview",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER.path,
            Analytics.PlausibleProps(),
        )
    }

    /**
     * Takes budget, guests and meals from BudgetRepository, so a new form starts from the values
     * last written there.
     */
    private fun defaultState() = MealPlannerFormContract.State(
        BudgetRepository.budget,
        BudgetRepository.guestCount,
        BudgetRepository.mealCount,
        0,
        ComponentUiState.IDLE,
    )

    override fun handleEvent(event: MealPlannerFormContract.Event) {
        TODO("Not yet implemented")
    }

    override fun createInitialState(): MealPlannerFormContract.State {
        return defaultState()
    }

fun setBudget(amount: Int) {
    setState {
        copy(
            budget = amount
        )
    }
}

fun setNumberOfGuests(amount: Int) {
    setState {
        copy(
            numberOfGuests = amount
        )
    }
}

/**
 * Unlike the budget and guest setters, this one also writes the value to BudgetRepository.
 */
fun setNumberOfMeals(mealCount: Int) {
    BudgetRepository.mealCount = mealCount
    setState {
        copy(
            numberOfMeals = mealCount,
        )
    }
}

/**
 * Stores all three inputs in BudgetRepository and shows LOADING before the network call, then
 * returns the recipe ids or an empty list on any failure.
 */
suspend fun getRecipesForBudgetConstraint(budget: Int, mealCount: Int, guestCount: Int): List<String> {
    return try {
        BudgetRepository.budget = budget
        BudgetRepository.mealCount = mealCount
        BudgetRepository.guestCount = guestCount
        setState {
            copy(
                uiState = ComponentUiState.LOADING,
            )
        }
        // This return leaves the whole function from inside run, so no recipes are fetched.
        val pointOfSaleId = pointOfSaleStore.posId ?: run {
            setState {
                copy(uiState = ComponentUiState.ERROR)
            }
            return emptyList()
        }
        val recipes = recipeRepository.getRecipesForBudgetConstraint(pointOfSaleId, budget, mealCount, guestCount)
        // The recipes go to the use case before the state changes, and an empty result shows EMPTY
        // instead of SUCCESS.
        ReplaceRecipesIdsMealPlannerUseCase().invoke(recipes)
        setState {
            copy(
                uiState = if (recipes.isEmpty()) ComponentUiState.EMPTY else ComponentUiState.SUCCESS,
            )
        }

        recipes
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogHandler.error("Miam error in getRecipesForBudgetConstraint $e")
        setState {
            copy(
                uiState = ComponentUiState.ERROR,
            )
        }
        emptyList()
    }
}

/**
 * Fire-and-forget: the result arrives only through the state, with numberOfMeals set to the
 * possibly lowered BudgetRepository.mealCount.
 */
fun getRecipesMaxCountForBudgetConstraint(budget: Int, guestCount: Int) {
    launch(coroutineHandler) {
        val pointOfSaleId = pointOfSaleStore.posId ?: run {
            setState {
                copy(uiState = ComponentUiState.ERROR)
            }
            return@launch
        }
        val maxCount = recipeRepository.getRecipesMaxCountForBudgetConstraint(pointOfSaleId, budget, guestCount)

        // Lower the stored meal count to what is available, capped at 9
        if (maxCount <= BudgetRepository.mealCount) {
            // Example: with a stored count of 5 and maxCount 3, the count becomes 3. With maxCount
            // 12 it stays 5.
            BudgetRepository.mealCount = if (maxCount > 9) 9 else maxCount
        }

        setState {
            copy(
                numberOfMeals = BudgetRepository.mealCount,
                recipeMaxCount = maxCount,
                uiState = if (maxCount < BudgetRepository.mealCount) {
                    ComponentUiState.EMPTY
                } else {
                    ComponentUiState.SUCCESS
                },
            )
        }
    }
}
}
