package com.pelnelor.sdk.templatesConfigs.budget.search

import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearch as BudgetSearch
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchImp as BudgetSearchImp

/**
 * Master parameters for budget search view
 */
data class BudgetSearchConfig internal constructor(
    val search: BudgetSearch = BudgetSearchImp()
)
