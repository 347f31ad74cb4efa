package com.pelnelor.sdk.templateParameters.mealPlanner.search

/**
 * Equality compares these function values by reference, not by what they do.
 */
data class MealPlannerSearchParameters(
    /** To change the content of the search, call this function with the new string */
    val updateSearch: (String) -> Unit,
    /** To display the recipes filters page, call this function */
    val filtersTapped: () -> Unit
)
