/*
 * Passes the search view set by the caller into a BudgetSearchConfig when build is called.
 */
package com.pelnelor.sdk.templatesConfigs.budget.search

import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearch as BudgetSearch

import kotlin.PublishedApi

/**
 * Builder for [BudgetSearchConfig]
 */
class BudgetSearchConfigBuilder {

    /**
     * If unassigned at build time, reading this throws UninitializedPropertyAccessException.
     */
    lateinit var view: BudgetSearch

    @PublishedApi
    internal fun build(): BudgetSearchConfig {
        return BudgetSearchConfig(view)
    }

}
