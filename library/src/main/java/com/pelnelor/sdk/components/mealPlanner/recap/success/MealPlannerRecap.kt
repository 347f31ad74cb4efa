/*
 * Contract for composable recap renderers that get all their data through parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.recap.success

import androidx.compose.runtime.Composable

interface MealPlannerRecap {
    @Composable
    fun Content(parameters: MealPlannerRecapParameters)
}
