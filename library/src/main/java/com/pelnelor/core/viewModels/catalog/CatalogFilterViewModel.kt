/*
 * Turns the selected options in the current filter state into a map from filter names to query
 * strings, and asks the repository how many recipes match it. getRecipeCount runs in a coroutine
 * with coroutineHandler, builds the map through getSelectedFilters and stores the count with
 * setState.
 */
package com.pelnelor.core.viewModels.catalog

import com.pelnelor.core.data.datasource.RecipeFilter
import com.pelnelor.core.viewModels.filter.FilterViewModel
import kotlinx.coroutines.launch

class CatalogFilterViewModel : FilterViewModel() {

    override fun getRecipeCount() {
        launch(coroutineHandler) {
            val count = recipeRepositoryImp.getRecipeNumberOfResult(getSelectedFilters())
            setState { copy(count = count) }
        }
    }

    override fun getSelectedFilters(): Map<String, String> {
        var m: MutableMap<String, String> = mutableMapOf()

        val selectedDifficulty = currentState.difficulty.filter { it.isSelected }
        // Difficulty keeps every selected option, but cost and time use only the first selected
        // one.
        val selectedCost = currentState.cost.find { it.isSelected }
        val selectedTime = currentState.time.find { it.isSelected }

        if (selectedDifficulty.isNotEmpty()) {
            // Selecting EASY and HARD gives "EASY-HARD,eq".
            m[RecipeFilter.DIFFICULTY.filterName] =
                selectedDifficulty.joinToString("-") { it.name } + ",eq"
        }
        if (selectedCost != null) {
            // Cost option names are "min-max" ranges
            val border = selectedCost.name.split('-')
            // A cost named "10-20" becomes "10,gt,20,lt".
            m[RecipeFilter.COST.filterName] = border[0] + ",gt," + border[1] + ",lt"
        }
        if (selectedTime != null) {
            m[RecipeFilter.TOTAL_TIME.filterName] = selectedTime.name;
        }
        if (currentState.searchString != null) {
            m[RecipeFilter.SEARCH.filterName] = currentState.searchString.toString()
        }
        if (currentState.category != null) {
            m[RecipeFilter.PACKAGES.filterName] = currentState.category.toString()
        }

        // Favorites add a liked flag and an active value of "true,false".
        if (currentState.isFavorite) {
            m[RecipeFilter.LIKED.filterName] = true.toString()
            m[RecipeFilter.ACTIVE.filterName] = "true" + "," + false.toString()
        }
        return m
    }

}
