package com.pelnelor.sdk.templatesConfigs.mealPlanner.form

import com.pelnelor.sdk.templateInterfaces.mealPlanner.form.MealPlannerForm
import com.pelnelor.sdk.ui.budget.form.MealPlannerFormImp

/**
 * Represents the configuration for the Meal Planner Form.
 *
 * @property view The view representing the Meal Planner Form.
 */
data class MealPlannerFormConfig(
    var view: MealPlannerForm = MealPlannerFormImp(),
)
