/*
 * Declares the replaceable composable that draws the meal planner form's success state.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

import androidx.compose.runtime.Composable

interface MealPlannerFormSuccess {
    @Composable
    fun Content(parameters: MealPlannerFormSuccessParameters)
}
