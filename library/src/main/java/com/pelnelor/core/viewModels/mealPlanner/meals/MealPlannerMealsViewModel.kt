package com.pelnelor.core.viewModels.mealPlanner.meals

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.data.repository.price.PricingRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.MealPlannerRecipe
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.store.MealPlannerState
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.usecase.mealPlanner.RemoveRecipeOfMealPlannerUseCase
import com.pelnelor.core.usecase.mealPlanner.ReplaceRecipesIdsMealPlannerUseCase
import com.pelnelor.core.usecase.price.OnGetPriceAsyncUseCase
import com.pelnelor.core.usecase.price.OnGetPriceAsyncUseCaseInput
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock

class MealPlannerMealsViewModel(private val priceRepository: PricingRepository = MiamDI.pricingRepository) :
    BaseViewModel<MealPlannerMealsContract.Event, MealPlannerMealsContract.State, MealPlannerMealsContract.Effect>() {

    /**
     * List of meal planner recipes with their price
     */
    private val viewModelState: MutableStateFlow<List<MealPlannerRecipe?>> = MutableStateFlow(emptyList())

    /**
     * Error handler to log coroutine exceptions
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in BudgetPlannerViewModel view $exception")
    }

    /**
     * Job fetching the prices of the latest recipe ids
     */
    private var updateRecipesJob: Job? = null

    init {
        // Records the screen start time as epoch seconds, stored as a string.
        MiamDI.userPreferences.putString("meal_planner_time_start", Clock.System.now().epochSeconds.toString())

        MiamDI.analyticsService.sendEvent(
            "pageview",
            Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_RESULT.path,
            Analytics.PlausibleProps(),
        )

        // Reset to the default state on init
        setState { defaultState() }

        // Applies the store's current value during construction, before the listener is
        // registered.
        updateLocalState(MiamDI.mealPlannerStore.state.value)

        registerListeners()
    }

    override fun createInitialState(): MealPlannerMealsContract.State {
        return defaultState()
    }

    private fun defaultState() = MealPlannerMealsContract.State(
        meals = BasicUiState.Loading,
        totalPrice = 0.0,
        numberOfMeal = BudgetRepository.getMealCount(),
        emptyList(),
    )

    override fun handleEvent(event: MealPlannerMealsContract.Event) {
        TODO("Not yet implemented")
    }

    override fun registerListeners() {
        addListener("MEALS", listenMealsStore())
    }

    private fun listenMealsStore(): Job {
        return launch(coroutineHandler) {
            MiamDI.mealPlannerStore.state.collect { value ->
                updateLocalState(value)
            }
        }
    }

    /**
     * Updates the ui state from the meal planner state:
     *  - empty state when there is no recipe
     *  - otherwise the meal count, then the recipes with their price
     */
    fun updateLocalState(mealPlannerState: MealPlannerState) {
        // With no ids, the state becomes Empty while the stored recipes and the meal count are
        // left as they were.
        if (mealPlannerState.recipeIds.isEmpty()) {
            setState {
                copy(meals = BasicUiState.Empty)
            }
            return
        }
        setState {
            // update the meal count
            copy(numberOfMeal = mealPlannerState.recipeIds.count())
        }

        // update ui model according to new recipes
        updateBudgetPlannerRecipes(mealPlannerState.recipeIds)
    }

    /**
     * Current list of meal planner recipes
     */
    private val currentViewModelState: List<MealPlannerRecipe?>
        get() = viewModelState.value

    private fun updateBudgetPlannerRecipes(recipeIds: List<String?>) {
        updateRecipesJob?.cancel()
        updateRecipesJob = launch(coroutineHandler) {
            // same recipe count: only fetch the price of replaced recipes
            val newRecipeState = if (currentViewModelState.isNotEmpty() && recipeIds.size == currentViewModelState.size) {
                // Taken only when there are stored recipes and the id count is the same as the
                // stored count, which createUpdatedMealState needs for its indexing.
                createUpdatedMealState(recipeIds)
            } else { // otherwise fetch the price of every recipe
                createInitialMealState(recipeIds)
            }
            updateRecipesState(newRecipeState)
        }
    }

    /**
     * Fetch the price of each recipe
     */
    private suspend fun createInitialMealState(recipeIds: List<String?>): List<MealPlannerRecipe?> {
        // Prices are awaited one after another in id order. A null id maps to a null entry, so
        // positions stay aligned with recipeIds.
        return recipeIds.map { recipeId ->
            recipeId?.let {
                val priceAsync = OnGetPriceAsyncUseCase.create(
                    OnGetPriceAsyncUseCaseInput(it, BudgetRepository.getGuestCount()),
                )
                MealPlannerRecipe(it, priceAsync.await())
            }
        }.toMutableList()
    }

    /**
     * Fetch the price for recipe only if has been replaced
     */
    private suspend fun createUpdatedMealState(recipeIds: List<String?>): List<MealPlannerRecipe?> {
        // Walks the current list, so the result keeps its length. Indexing recipeIds is in range
        // only because the caller checked that both sizes match. A null id gives a null entry, and
        // an unchanged id keeps its earlier price without a new fetch.
        return currentViewModelState.mapIndexed { index, plannerRecipe ->
            recipeIds[index]?.let { newRecipeId ->
                if (plannerRecipe?.recipeId != newRecipeId) {
                    val priceAsync = OnGetPriceAsyncUseCase.create(
                        OnGetPriceAsyncUseCaseInput(newRecipeId, BudgetRepository.getGuestCount()),
                    )
                    MealPlannerRecipe(newRecipeId, priceAsync.await())
                } else {
                    plannerRecipe
                }
            }
        }.toMutableList()
    }

    /**
     * [viewModelState] is the MealPlannerRecipe with given price
     * [calculateTotalPrice] explained just below
     *
     * [setState] Finally, update the ui state with the recipes and the total price
     */
    private fun updateRecipesState(mealPlannerRecipes: List<MealPlannerRecipe?>) {
        // Stored before the ui state so that the next call to updateBudgetPlannerRecipes compares
        // new ids against these recipes.
        viewModelState.value = mealPlannerRecipes
        val totalPrice = calculateTotalPrice(viewModelState.value)
        setState {
            copy(meals = BasicUiState.Success(mealPlannerRecipes), totalPrice = totalPrice)
        }
    }

    /**
     * [calculateTotalPrice] function
     * I take the price of each available recipe
     * Finally, sum the list of price with reduce
     *
     * @return [Double] The total price of the recipes
     */
    private fun calculateTotalPrice(newBudgetPlannerRecipes: List<MealPlannerRecipe?>): Double {
        val allPrice = newBudgetPlannerRecipes.mapNotNull { it?.price }
        if (allPrice.isEmpty()) return 0.0
        // reduce throws on an empty list, hence the early return of 0.0. Null entries are dropped
        // first, so prices 3.5 and 4.0 with one null entry sum to 7.5.
        return allPrice.reduce { acc, price -> acc + price }
    }

    /**
     * Removes the recipe at the given index from the meal planner
     *
     * @param recipeIndex the index of the recipe to remove
     */
    fun removeRecipe(recipeIndex: Int) {
        // recipeIndex must lie within the current list. A null entry removes nothing.
        viewModelState.value[recipeIndex]?.let { recipeToRemove ->
            RemoveRecipeOfMealPlannerUseCase().invoke(recipeToRemove.recipeId)
        }
    }

    fun addRecipesToGroceriesList() {
        launch(coroutineHandler) {
            LogHandler.info("will AddRecipeToGroceriesListUseCase with $currentViewModelState")
            // Null entries are skipped, and each recipe id is parsed as an Int and sent with the
            // current guest count.
            MiamDI.basketStore.pushAction(
                BasketAction.AddRecipesWithIngredients(
                    currentViewModelState.mapNotNull { planRecipe ->
                        planRecipe?.let { RecipeInfos(it.recipeId.toInt(), BudgetRepository.getGuestCount()) }
                    },
                ),
            )
        }
    }

    /**
     * Before navigating to replace a recipe, calculate the available budget:
     * the budget minus the total price, the price of the recipe to replace
     * being excluded from the total price if given
     */
    fun calculAvailableBudgetOnNavigateToReplaceRecipe(totalPrice: Double, recipeToReplacePrice: Double? = null) {
        if (recipeToReplacePrice != null) {
            // The price of the recipe being replaced is handed back to the budget. For example,
            // budget 100, total 80 and replaced price 20 give 100 - (80 - 20) = 40.
            val availableBudget = BudgetRepository.getBudget() - (totalPrice - recipeToReplacePrice)
            BudgetRepository.setAvailableBudget(availableBudget)
        } else {
            // With no recipe to replace, budget 100 and total 80 give 20.
            val availableBudget = BudgetRepository.getBudget() - totalPrice
            BudgetRepository.setAvailableBudget(availableBudget)
        }
    }

    suspend fun onPullToRefresh() {
        // Only the failure branches below set a state other than Loading in this method.
        setState { copy(meals = BasicUiState.Loading) }

        val pos = MiamDI.pointOfSaleStore.getPosId()
        // Without a point of sale, no recipes are requested and an error state is shown.
        if (pos != null) {
            try {
                val recipes = MiamDI.recipeRepository.getRecipesForBudgetConstraint(
                    pos,
                    BudgetRepository.getBudget(),
                    BudgetRepository.getMealCount(),
                    BudgetRepository.getGuestCount(),
                )
                ReplaceRecipesIdsMealPlannerUseCase().invoke(recipes)
            } catch (error: Throwable) {
                LogHandler.error("Miam error in BudgetPlannerViewModel view : ${error.message}")
                setState {
                    copy(meals = BasicUiState.Error(error.message))
                }
            }
        } else {
            LogHandler.error("Miam error in BudgetPlannerViewModel view : can't get recipe for budget no point of sale provided")
            setState {
                copy(meals = BasicUiState.Error("can' get recipe for budget no point of sale provided"))
            }
        }
    }
}
