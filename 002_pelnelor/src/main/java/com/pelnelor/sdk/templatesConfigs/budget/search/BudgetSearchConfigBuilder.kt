package com.pelnelor.sdk.templatesConfigs.budget.search

import com.pelnelor.sdk.templateInterfaces.budget.search.BudgetSearch

import kotlin.PublishedApi

/**
 * Builder for [BudgetSearchConfig]
 */
class BudgetSearchConfigBuilder internal constructor() {

    /**
     * Assign before build(), or it throws. The value replaces the default BudgetSearchImp as
     * search.
     */
    lateinit var view: BudgetSearch

    @PublishedApi
    internal fun build(): BudgetSearchConfig {
        return BudgetSearchConfig(view)
    }

}
