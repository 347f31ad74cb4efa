/*
 * Contract for a composable search view driven by its parameter callbacks.
 */
package com.pelnelor.sdk.components.mealPlanner.search

import androidx.compose.runtime.Composable

interface MealPlannerSearch {
    @Composable
    fun Content(parameters: MealPlannerSearchParameters)
}
