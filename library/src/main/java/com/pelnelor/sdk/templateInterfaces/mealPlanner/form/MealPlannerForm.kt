/*
 * Contract for the form composable; its parameters type comes from the budget package.
 */
package com.pelnelor.sdk.templateInterfaces.mealPlanner.form

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.budget.form.MealPlannerFormParameters

interface MealPlannerForm {
    @Composable
    fun Content(parameters: MealPlannerFormParameters)
}
