/*
 * Contract for the planner loading composable; it takes BudgetPlannerLoadingParameters as its
 * input.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.meals

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerLoadingParameters

interface MealPlannerLoading {
    @Composable
    fun Content(parameters: BudgetPlannerLoadingParameters)
}
