/*
 * Keeps one filter view model for a FilterInstanceType, built up front by the matching factory
 * with a fixed key. getViewModel returns it, or builds it again after clearFilters, which clears
 * it, abolishes the key in the factory and drops the reference.
 */
package com.pelnelor.core.viewModels.filter

import com.pelnelor.core.viewModels.catalog.CatalogFilterViewModelFactory
import com.pelnelor.core.viewModels.mealPlanner.MealPlannerFilterViewModelFactory

/**
 * Saves a single FilterViewModel instance, and provides the filter view model
 */
class FilterInstance(private val filterType: FilterInstanceType) {
    /**
     * The same key goes to instantiate and abolishInstance, so both calls address the same factory
     * entry.
     */
    private val key = when (filterType) {
        FilterInstanceType.MEAL_PLANNER -> "Meal Planner"
        FilterInstanceType.CATALOG -> "Catalog"
    }

    private var instance: FilterViewModel? = when (filterType) {
        FilterInstanceType.MEAL_PLANNER -> MealPlannerFilterViewModelFactory().instantiate(key)
        FilterInstanceType.CATALOG -> CatalogFilterViewModelFactory().instantiate(key)
    }

    fun getViewModel(): FilterViewModel {
        return instance ?: reinitializeViewModel()
    }

    private fun reinitializeViewModel(): FilterViewModel {
        return when (filterType) {
            FilterInstanceType.MEAL_PLANNER -> MealPlannerFilterViewModelFactory().instantiate(key)
            FilterInstanceType.CATALOG -> CatalogFilterViewModelFactory().instantiate(key)
        }
        .also { instance = it }
    }

    fun clearFilters() {
        instance?.clear()
        when (filterType) {
            FilterInstanceType.MEAL_PLANNER -> MealPlannerFilterViewModelFactory().abolishInstance(key)
            FilterInstanceType.CATALOG -> CatalogFilterViewModelFactory().abolishInstance(key)
        }
        // With the reference gone, the next getViewModel call builds a new instance.
        instance = null
    }
}
