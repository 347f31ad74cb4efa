/*
 * Holds the meal planner state in one StateFlow; the recipeIds setter, setRecipeIds and
 * setTotalPrice each replace the whole state with a copy, so collectors see every change.
 */
package com.pelnelor.core.store

import com.pelnelor.core.base.mvi.State
import kotlinx.coroutines.flow.MutableStateFlow

/** Null ids are empty meal slots. */
data class MealPlannerState(
    val recipeIds: List<String?> = emptyList(),
    val totalPrice: Double = 0.0
) : State

class MealPlannerStore {
    val state = MutableStateFlow(MealPlannerState())

    var recipeIds: List<String?>
        get() = state.value.recipeIds
        set(value) { state.value = state.value.copy(recipeIds = value) }

    @JvmName("updateRecipeIds")
    fun setRecipeIds(ids: List<String?>) { recipeIds = ids }

    fun setTotalPrice(totalPrice: Double) {
        state.value = state.value.copy(totalPrice = totalPrice)
    }

    /**
     * Counts filled slots only: [a, null, b] gives 2.
     */
    fun currentRecipeCount(): Int = recipeIds.filterNotNull().size
}
