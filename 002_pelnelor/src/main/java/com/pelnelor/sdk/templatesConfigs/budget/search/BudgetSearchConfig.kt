package com.pelnelor.sdk.templatesConfigs.budget.search

import com.pelnelor.sdk.templateInterfaces.budget.search.BudgetSearch
import com.pelnelor.sdk.ui.budget.search.BudgetSearchImp

/**
 * Master parameters for budget search view
 */
data class BudgetSearchConfig internal constructor(
    val search: BudgetSearch = BudgetSearchImp()
)
