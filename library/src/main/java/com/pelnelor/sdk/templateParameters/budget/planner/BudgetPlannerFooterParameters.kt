/*
 * Bundles an Int budget, Double recipesPrice and recipeCount with a no-argument addAllToBasket
 * callback.
 */
package com.pelnelor.sdk.templateParameters.budget.planner

data class BudgetPlannerFooterParameters(
    val budget: Int,
    val recipesPrice: Double,
    val recipeCount: Int,
    val addAllToBasket: () -> Unit,
)
