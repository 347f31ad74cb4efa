/*
 * Passes the search text and filter state to the empty-state view.
 */
package com.pelnelor.sdk.components.mealPlanner.search.empty

data class MealPlannerSearchEmptyParameters(
    val searchString: String,
    val isThereFilterApply: Boolean
)
