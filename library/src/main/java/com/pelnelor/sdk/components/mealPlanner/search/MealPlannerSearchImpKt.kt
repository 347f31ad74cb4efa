/*
 * Preview that shows MealPlannerSearchImp wired to local state: each new search text goes into a
 * remembered value, and filter taps are printed.
 */
@file:JvmName("MealPlannerSearchImpKt")

package com.pelnelor.sdk.components.mealPlanner.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewSearchBar() {

    // Not remembered, so a new instance is made on each recomposition.
    val budgetSearch = MealPlannerSearchImp()

    // Starts empty and is remembered, so the last value from updateSearch survives recomposition.
    var currentSearch by remember { mutableStateOf("") }

    budgetSearch.Content(
        MealPlannerSearchParameters(
            updateSearch = { newSearchValue -> currentSearch = newSearchValue },
            filtersTapped = { println("tapped filters") }
        )
    )
}
