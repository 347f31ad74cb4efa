/*
 * Bundles the form values, UI state and callbacks that a MealPlannerFormSuccess view receives in
 * Content.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

import com.pelnelor.core.base.state.ComponentUiState
import kotlinx.coroutines.flow.Flow

/**
 * A custom view changes budget, guests and meals, refreshes the max meal count and submits only
 * through these callbacks, and it gets remaining recipe counts from the flow, which may emit null.
 */
data class MealPlannerFormSuccessParameters(
    val budget: Int,
    val numberOfGuests: Int,
    val numberOfMeals: Int,
    val uiState: ComponentUiState,
    val setBudget: (Int) -> Unit,
    val setNumberOfGuests: (Int) -> Unit,
    val setNumberOfMeals: (Int) -> Unit,
    val maxMealCount: Int,
    val currentRemainingRecipeCountFlow: Flow<Int?>,
    val refreshMaxMealCount: (budget: Int?, numberOfMeal: Int?) -> (Unit),
    val submit: (Int, Int, Int) -> Unit,
)
