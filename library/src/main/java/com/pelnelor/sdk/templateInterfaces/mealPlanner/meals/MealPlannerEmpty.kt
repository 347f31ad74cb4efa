/*
 * Contract for the empty planner composable; it takes BudgetPlannerEmptyParameters as its input.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.meals

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerEmptyParameters

interface MealPlannerEmpty {
    @Composable
    fun Content(parameters: BudgetPlannerEmptyParameters)
}
