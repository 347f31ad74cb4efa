/*
 * Wraps a single Int, numberOfRecipe, in a data class with value equality.
 */
package com.pelnelor.sdk.templateParameters.budget.planner

data class BudgetPlannerLoadingParameters(
    val numberOfRecipe: Int,
)
