/*
 * Adapts the recipe filter view model to meal planning by reshaping the filters it sends when
 * counting recipes. The selectedFilters getter adds fixed main-dish and not-in-basket entries to
 * the inherited filters. It then replaces the cost entry with a price range bounded by the
 * available budget. getRecipeCount sends those filters, the point of sale id and the guest count
 * to the repository and stores the result in state.
 */
package com.pelnelor.kmmMiamCore.component.singletonFilter

import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.data.datasource.RecipeFilter
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class SingletonMealPlannerFilterViewModel : SingletonFilterViewModel() {

    override val selectedFilters: Map<String, String>
        get() {
            val filtersFromState = super.selectedFilters
            val filtersToAdd = mapOf(
                "recipe_type_id" to "main-dish",
                "in_basket" to "false"
            )

            // The fixed entries override any same keys from state, because map plus keeps the
            // right-hand value.
            return overrideCostFilter(filtersFromState + filtersToAdd)
        }

    // Replaces the cost filter by a price range capped by the available budget
    private fun overrideCostFilter(filters: Map<String, String>): Map<String, String> {
        var requestMinPrice = 0.0
        var requestMaxPrice = BudgetRepository.availableBudget

        val selectedBudget = currentState.cost.find { it.isSelected }

        if (selectedBudget != null) {
            // With a selected cost named "5-20" and a budget of 15, the price becomes "5.0,15.0".
            val priceBoundaries = selectedBudget.name.split('-')
            requestMinPrice = max(requestMinPrice, priceBoundaries[0].toDouble())
            requestMaxPrice = min(requestMaxPrice, priceBoundaries[1].toDouble())
        }

        val updatedFilters = filters - RecipeFilter.COST.filterName
        return updatedFilters + ("price" to "$requestMinPrice,$requestMaxPrice")
    }

    override fun getRecipeCount() {
        val pontOfSaleId = MiamDI.pointOfSaleStore.getPosId()

        pontOfSaleId?.let {
            launch(coroutineHandler) {
                val count = recipeRepositoryImp.getRecipeWithAvailableIngredientsNumberOfResult(
                    selectedFilters,
                    pontOfSaleId,
                    BudgetRepository.getGuestCount()
                ).toInt()
                setState { copy(count = count) }
            }
        } ?: run {
            // Without a point of sale id, no request is made and the count is reset to zero.
            setState { copy(count = 0) }
        }
    }
}
