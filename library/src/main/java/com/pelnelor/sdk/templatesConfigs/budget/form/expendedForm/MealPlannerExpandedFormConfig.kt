package com.pelnelor.sdk.templatesConfigs.budget.form.expendedForm

import com.pelnelor.sdk.templateInterfaces.budget.form.MealPlannerExpandedForm
import com.pelnelor.sdk.ui.budget.form.expandedForm.MealPlannerExpandedFormImp

/**
 * Master parameters for meal planner expended form
 */
data class MealPlannerExpandedFormConfig internal constructor(
    var view: MealPlannerExpandedForm = MealPlannerExpandedFormImp()
)
