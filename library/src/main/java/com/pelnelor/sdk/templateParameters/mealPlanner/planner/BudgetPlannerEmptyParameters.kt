/*
 * Holds budget, guest and meal counts plus a no-argument callback; equality includes the callback
 * reference.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.planner

data class BudgetPlannerEmptyParameters(val budget: Int, val guestCount: Int, val mealCount: Int, val action: () -> Unit)
