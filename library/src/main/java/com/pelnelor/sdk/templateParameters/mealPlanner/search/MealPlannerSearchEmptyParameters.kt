package com.pelnelor.sdk.templateParameters.mealPlanner.search

/**
 * Both fields are plain values, so two identical search states compare equal.
 */
data class MealPlannerSearchEmptyParameters(
    /** The string searched by the users */
    val searchString: String,
    /** True if the user has applied some filters */
    val isThereFilterApply: Boolean
)
