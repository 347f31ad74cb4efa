/*
 * Lists recipes that can replace one in the meal planner, reusing the recipes page logic with the
 * meal planner filter instance. Typed search text goes into a state flow, and a debounced listener
 * applies it to that filter. Recipes are fetched only when a point of sale id exists, sorted by
 * price, and then stripped of any recipe already in the meal planner. A chosen recipe is added to
 * the planner by id at a given index.
 */
package com.pelnelor.core.sdk.viewModels.mealPlanner.replaceRecipePage

import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.sdk.viewModels.defaultViewModel.recipesPageViewModel.RecipesPageViewModel
import com.pelnelor.core.store.MealPlannerState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.recipe.RecipeSort
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.services.Analytics
import com.pelnelor.kmmMiamCore.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCase
import com.pelnelor.kmmMiamCore.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCaseInput

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal open class MealPlannerReplaceRecipePageViewModel : RecipesPageViewModel(MiamDI.mealPlannerRecipeFilterViewModel, true) {


    /**
     * Null means there is no pending search; the collector skips null values.
     */
    private val searchFlow = MutableStateFlow<String?>(null)
    private val pointOfSaleStore = MiamDI.pointOfSaleStore

    init {
        MiamDI.analyticsService.sendEvent("pageview", Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CATALOG.path, Analytics.PlausibleProps())
    }

    override fun registerListeners() {
        super.registerListeners()

        // Registered under "SEARCH" so that the debounced collection runs alongside the parent's
        // listeners.
        addListener("SEARCH", listenToSearch())
    }

    fun search(input: String) {
        // One-character input is ignored; empty input clears the search at once, with no debounce.
        // For example, "a" does nothing, "" clears the search, and "ab" is queued.
        if (input.length < 2) {
            if (input.isEmpty()) {
                searchFlow.update { null }
                this.filterInstance.setSearchStringAndApply("")
            }
            return
        }
        searchFlow.update { input }
    }

    // Applies the search string once the user has stopped typing
    private fun listenToSearch(): Job = launch(coroutineContext) {
        searchFlow
            .debounce(800)
            .collect { searchString ->
                searchString?.let { filterInstance.setSearchStringAndApply(it) }
            }
    }

    override fun onCoroutinExceptionRaised(exception: Throwable) {
        LogHandler.error("Miam error in meal planner replace recipe page $exception")
    }

    override suspend fun getRecipes(): List<Recipe> {
        // With no point of sale id, no request is made and the result is an empty list.
        return pointOfSaleStore.posId?.let {
            recipeRepositoryImp.getRecipesWithAvailableIngredients(
                filters = filterInstance.selectedFilters,
                included = Recipe.defaultIncluded,
                limit = 20,
                page = currentPage.value.toInt(),
                sort = RecipeSort.BY_PRICE,
                pointOfSaleId = it,
                guestCount = BudgetRepository.guestCount
            )
        } ?: listOf()
    }

    override fun postFilter(recipesList: List<Recipe>): List<Recipe> {
        // Drops recipes already in the meal planner so that a replacement cannot duplicate one.
        return recipesList.filter { (MiamDI.mealPlannerStore.state.value as MealPlannerState).recipesId.contains(it.id) == false }
    }

    fun addRecipeToMealPlanner(recipeId: String, index: Int)
    {

        // The index is passed through unchanged to the use case as the slot position.
        AddRecipesByIdsToMealPlannerUseCase()(
            AddRecipesByIdsToMealPlannerUseCaseInput(
            index = index,
            recipeId = recipeId
        )
        )
    }
}
