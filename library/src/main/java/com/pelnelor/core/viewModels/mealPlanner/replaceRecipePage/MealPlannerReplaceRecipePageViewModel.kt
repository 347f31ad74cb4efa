/*
 * Runs the catalog page for replacing a meal planner recipe, built on the shared recipes page. It
 * always sorts by price and hides recipes that are already planned. search() feeds text into
 * searchFlow, which the SEARCH listener debounces before applying it to the filter.
 */
package com.pelnelor.core.viewModels.mealPlanner.replaceRecipePage

import com.pelnelor.core.data.repository.recipe.RecipeSort
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCase
import com.pelnelor.core.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCaseInput
import com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel.RecipesPageViewModel
import com.pelnelor.core.viewModels.filter.FilterViewModel
import com.pelnelor.core.viewModels.mealPlanner.MealPlannerFilterViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

open class MealPlannerReplaceRecipePageViewModel : RecipesPageViewModel() {

    /**
     * Holds the latest search text; its initial null is skipped by the collector.
     */
    private val searchFlow = MutableStateFlow<String?>(null)
    override val filterInstance: FilterViewModel = MealPlannerFilterViewModelFactory().instantiate("Meal Planner")

    init {
        MiamDI.analyticsService.sendEvent("pageview",
                                          Analytics.PlausiblePaths.RECIPE_MEAL_PLANNER_CATALOG.path,
                                          Analytics.PlausibleProps())
    }


    override fun registerListeners() {
        super.registerListeners()
        addListener(
                key = "SEARCH",
                job = listenToSearch()
        )
    }

    override fun initPage() {
        super.initPage()
    }

    override suspend fun getRecipesDependingOnPosId(currentPage: Int, recipeSort: RecipeSort): List<Recipe> {
        // On replace the recipe sort to sort by price
        val updatedRecipeSort = RecipeSort.BY_PRICE
        // The caller's sort is ignored, so every page is fetched sorted by price.
        return super.getRecipesDependingOnPosId(currentPage, updatedRecipeSort)
    }


    private fun listenToSearch(): Job = launch(coroutineContext) {
        // debounce only passes a value after 800 ms with no newer one, so typing "pa" then "pasta"
        // quickly applies only "pasta". Empty values are dropped because search() clears the
        // filter itself.
        searchFlow
                .debounce(800L)
                .collect { search ->
                    if (search.isNullOrEmpty()) return@collect
                    filterInstance.setSearchStringAndApply(search)
                }
    }

    override fun onCoroutinExceptionRaised(exception: Throwable) {
        LogHandler.error("Miam error in meal planner replace recipe page $exception")
    }

    override fun postFilter(recipesList: List<Recipe>): List<Recipe> {
        // Drops any recipe whose id is already in the meal planner.
        return recipesList.filter {
            !MiamDI.mealPlannerStore.state.value.recipeIds.contains(it.id)
        }
    }

    fun search(input: String) {
        // A one-character input is ignored. An empty input clears the filter at once, without the
        // debounce.
        if (input.length < 2) {
            if (input.isEmpty()) {
                // Resetting to "" lets retyped text reach the collector again, since a StateFlow
                // does not emit a value equal to its current one: "pa", cleared, then "pa" again
                // would otherwise be lost.
                searchFlow.update { "" }
                filterInstance.setSearchStringAndApply("")
            }
            return
        }
        searchFlow.update { input }
    }

    fun addRecipeToMealPlanner(recipeId: String, index: Int) {

        AddRecipesByIdsToMealPlannerUseCase()(
                AddRecipesByIdsToMealPlannerUseCaseInput(
                        index = index,
                        newRecipeId = recipeId
                )
        )
    }
}
