/*
 * Data class grouping three integers: a budget, guest count and meal count.
 */
package com.pelnelor.sdk.templateParameters.budget.planner

data class BudgetPlannerEmptyParameters(
    val budget: Int,
    val guestCount: Int,
    val mealCount: Int,
)
