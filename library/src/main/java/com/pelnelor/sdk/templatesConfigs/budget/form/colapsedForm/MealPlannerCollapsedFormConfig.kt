/*
 * Holds the view for the budget collapsed form; when none is given, a new
 * MealPlannerCollapsedFormImp is used.
 */
package com.pelnelor.sdk.templatesConfigs.budget.form.colapsedForm

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnelor.sdk.templateInterfaces.budget.form.MealPlannerCollapsedForm
import com.pelnelor.sdk.ui.budget.form.collapsedForm.MealPlannerCollapsedFormImp

@StabilityInferred(parameters = 0)
data class MealPlannerCollapsedFormConfig(
    val view: MealPlannerCollapsedForm = MealPlannerCollapsedFormImp(),
)
