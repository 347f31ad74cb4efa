package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessParameters

/**
 * Interface representing the top bar content for a meal planner.
 */
interface MealPlannerToolbar {

    /**
     * Composable function to display the top bar content.
     *
     * @param parameter The parameters for configuring the top bar content.
     */
    @Composable
    fun Content(parameter: MealPlannerFormSuccessParameters)
}
