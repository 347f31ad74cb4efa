package com.pelnelor.sdk.templateParameters.budget.form

import androidx.compose.ui.Modifier

/**
 * State representing the form data needed to generate a meal plan.
 *
 * @param budget The user's budget for the meal plan shopping list.
 * @param numberOfGuests The number of guests for the meal plan.
 * @param numberOfMeals The number of meals for the meal plan.
 * @param isFormCollapsed True if the form is collapsed.
 * @param isLoading True if the meal planner is loading.
 * @param collapsedFormModifier The modifier to apply to the collapsed form.
 * @param setBudget A function to set the budget.
 * @param setNumberOfGuests A function to set the number of guests.
 * @param setNumberOfMeals A function to set the number of meals.
 * @param submit A function to submit the form. Receives the budget, the number of guests, and the number of meals.
 */
data class MealPlannerFormParameters(
    val budget: Int,
    val numberOfGuests: Int,
    val numberOfMeals: Int,
    val isFormCollapsed: Boolean,
    val isLoading: Boolean,
    val collapsedFormModifier: Modifier,
    val setBudget: (Int) -> Unit,
    val setNumberOfGuests: (Int) -> Unit,
    val setNumberOfMeals: (Int) -> Unit,
    val submit: (budget: Int, guests: Int, meals: Int) -> Unit,
)
