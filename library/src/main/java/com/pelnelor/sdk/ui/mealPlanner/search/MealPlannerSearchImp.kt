/*
 * Renders the search component in a Compose preview, wiring its search callback to local string
 * state and printing filter taps to standard output.
 */
package com.pelnelor.sdk.ui.mealPlanner.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchImp
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchParameters

@Preview
@Composable
public fun PreviewSearchBar() {
  val budgetSearch = MealPlannerSearchImp()
  val currentSearch = remember { mutableStateOf("") }
  // Keyed on the state holder, which remember keeps stable, so the same callback instance survives
  // recompositions.
  val onSearch = remember(currentSearch) {
    { newSearchValue: String -> currentSearch.value = newSearchValue }
  }
  budgetSearch.Content(
    MealPlannerSearchParameters(
      updateSearch = onSearch,
      filtersTapped = { println("tapped filters") },
    ),
  )
}
