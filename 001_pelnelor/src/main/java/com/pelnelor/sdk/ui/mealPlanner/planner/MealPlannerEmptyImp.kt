package com.pelnelor.sdk.ui.mealPlanner.planner

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerEmpty
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerEmptyParameters

/**
 * Default implementation of [MealPlannerEmpty]; its content is not implemented yet.
 *
 * @see BudgetPlannerEmptyParameters for the parameters it receives
 */
public class MealPlannerEmptyImp : MealPlannerEmpty {
  @Composable
  override fun Content(budgetPlannerEmptyParameters: BudgetPlannerEmptyParameters) {
    TODO("Not yet implemented")
  }
}
