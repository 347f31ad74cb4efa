/*
 * Immutable value holder grouping three integer inputs: budget, guest count and meal count.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.planner

public data class BudgetPlannerEmptyParameters(
  val budget: Int,
  val guestCount: Int,
  val mealCount: Int,
)
