/*
 * Shows nothing for the empty planner state and only runs the parameters' action after
 * composition.
 */
package com.pelnelor.sdk.ui.mealPlanner.planner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerEmpty
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerEmptyParameters

class MealPlannerEmptyImp: MealPlannerEmpty {
    @Composable
    override fun Content(budgetPlannerEmptyParameters: BudgetPlannerEmptyParameters) {
        // Keying on the parameters reruns action when a new instance arrives; recomposing with an
        // equal one does not.
        LaunchedEffect(budgetPlannerEmptyParameters) {
            budgetPlannerEmptyParameters.action()
        }
    }

}
