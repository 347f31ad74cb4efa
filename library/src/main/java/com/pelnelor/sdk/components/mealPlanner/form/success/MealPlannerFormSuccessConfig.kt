/*
 * Holds the success view to draw, which defaults to MealPlannerFormSuccessImp.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

class MealPlannerFormSuccessConfig(
    val view: MealPlannerFormSuccess = MealPlannerFormSuccessImp(),
)
