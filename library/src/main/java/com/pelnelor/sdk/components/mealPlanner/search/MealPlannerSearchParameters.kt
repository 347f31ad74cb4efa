/*
 * Callbacks a search view calls: one with the new search text, one for filter taps.
 */
package com.pelnelor.sdk.components.mealPlanner.search

data class MealPlannerSearchParameters(
    val updateSearch: (String) -> Unit,
    val filtersTapped: () -> Unit
)
