/*
 * Pairs an Int budget with a Double recipe price, recipe count and addAllToBasket callback.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.planner

data class BudgetPlannerFooterParameters(val budget: Int, val recipesPrice: Double, val recipeCount: Int, val addAllToBasket: () -> Unit)
