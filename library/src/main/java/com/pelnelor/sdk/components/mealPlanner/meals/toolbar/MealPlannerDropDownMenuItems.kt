/*
 * Renders one dropdown menu entry per string in numbers, each labelled with that string and given
 * a click handler built from the entry, the shared selection and expanded states, and the change
 * callback.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class MealPlannerDropDownMenuItems(
    private val numbers: List<String>,
    private val selectedItem: MutableState<String>,
    private val onValueChanged: (Int) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        numbers.forEach {
            // Keyed on all four inputs, so each entry's click handler is reused across
            // recompositions and rebuilt only when one of them changes.
            val onClick = remember(selectedItem, it, onValueChanged, expanded) {
                MealPlannerDropDownItemClick(
                    it,
                    onValueChanged,
                    selectedItem,
                    expanded,
                )
            }
            DropdownMenuItem(
                onClick = onClick,
            ) {
                MealPlannerDropDownItemLabel(it)
            }
        }
    }
}
