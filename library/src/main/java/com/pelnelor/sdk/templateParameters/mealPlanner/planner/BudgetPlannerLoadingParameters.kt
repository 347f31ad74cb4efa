/*
 * Value holder for one recipe count, with data-class equality, copy and componentN.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.planner

data class BudgetPlannerLoadingParameters(val numberOfRecipe: Int)
