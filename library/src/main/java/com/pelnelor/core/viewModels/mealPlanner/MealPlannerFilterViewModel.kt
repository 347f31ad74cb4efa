/*
 * Builds the meal-planner recipe query map from the current filter state and counts the matching
 * recipes. getSelectedFilters encodes each selected option as a filter entry. overrideCostFilter
 * then swaps the cost entry for a price range capped by the available budget. getRecipeCount sends
 * that map with the point-of-sale id and guest count.
 */
package com.pelnelor.core.viewModels.mealPlanner

import com.pelnelor.core.data.datasource.RecipeFilter
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.filter.FilterViewModel
import kotlinx.coroutines.launch

class MealPlannerFilterViewModel : FilterViewModel() {

    override fun getSelectedFilters(): Map<String, String> {

        val filters = mutableMapOf<String, String>()

        val activeDifficultyFilters = currentState.difficulty.filter { it.isSelected }
        // Only the first selected cost and time option is used, while every selected difficulty is
        // kept.
        val activeCostFilters = currentState.cost.firstOrNull { it.isSelected }
        val activeTimeFilters = currentState.time.firstOrNull { it.isSelected }

        if (activeDifficultyFilters.isNotEmpty()) {
            filters[RecipeFilter.DIFFICULTY.filterName] = activeDifficultyFilters.joinToString("-") { it.name } + ",eq"
        }


        if (activeCostFilters != null) {
            // A cost name such as "10-20" becomes "10,gt,20,lt", an entry that overrideCostFilter
            // later replaces.
            val range = activeCostFilters.name.split('-')
            filters[RecipeFilter.COST.filterName] = range[0] + ",gt," + range[1] + ",lt"
        }


        if (activeTimeFilters != null) {
            filters[RecipeFilter.TOTAL_TIME.filterName] = activeTimeFilters.name
        }

        if (currentState.searchString != null) {
            filters[RecipeFilter.SEARCH.filterName] = currentState.searchString.toString()
        }

        if (currentState.category != null) {
            filters[RecipeFilter.PACKAGES.filterName] = currentState.category.toString()
        }

        if (currentState.isFavorite) {
            filters[RecipeFilter.LIKED.filterName] = "true"
            filters[RecipeFilter.ACTIVE.filterName] = "true,false"
        }

        filters["recipe_type_id"] = "main-dish"
        filters["in_basket"] = "false"

        return overrideCostFilter(filters)
    }

    // Replaces the cost filter by a price range, bounded by the available budget and the selected cost option
    private fun overrideCostFilter(filters: Map<String, String>): Map<String, String> {
        var priceMin = 0.0
        var priceMax = BudgetRepository.getAvailableBudget()
        val activeCostFilters = currentState.cost.find { it.isSelected }
        activeCostFilters?.let {
            val range = it.name.split('-')
            // With cost "10-20" and a budget of 15, the range narrows to "10.0,15.0". With no cost
            // selected, it runs from 0.0 up to the whole budget.
            priceMin = maxOf(priceMin, range[0].toDouble())
            priceMax = minOf(priceMax, range[1].toDouble())
        }
        return filters - RecipeFilter.COST.filterName + Pair("price", "$priceMin,$priceMax")
    }


    override fun getRecipeCount() {
        // Without a point-of-sale id no query is made and the count is set to 0. The early return
        // keeps that reset from running after a query has been launched.
        MiamDI.pointOfSaleStore.posId?.let {
            launch(coroutineHandler) {
                recipeRepositoryImp.getRecipeWithAvailableIngredientsNumberOfResult(getSelectedFilters(), it, BudgetRepository.getGuestCount())
                    .let { count ->
                        setState { copy(count = count) }
                    }
            }
            return
        }
        setState { copy(count = 0) }
    }
}
