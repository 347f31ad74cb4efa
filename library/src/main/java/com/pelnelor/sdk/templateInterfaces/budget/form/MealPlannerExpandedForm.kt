/*
 * Renders the expanded meal planner form, taking the same parameters as the collapsed form.
 */
package com.pelnelor.sdk.templateInterfaces.budget.form

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.budget.form.MealPlannerFormParameters

interface MealPlannerExpandedForm {
    @Composable
    fun Content(parameters: MealPlannerFormParameters)
}
