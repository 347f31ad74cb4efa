/*
 * Contract for a replaceable success view, drawn by Content from the given parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction.success

import androidx.compose.runtime.Composable

interface MealPlannerCallToActionSuccess {
    @Composable
    fun Content(
        parameters: MealPlannerCallToActionSuccessParameters
    )
}
