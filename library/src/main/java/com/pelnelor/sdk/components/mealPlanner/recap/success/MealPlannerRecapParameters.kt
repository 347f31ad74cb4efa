/*
 * Meal count, total price and action callback handed to a recap renderer.
 */
package com.pelnelor.sdk.components.mealPlanner.recap.success

data class MealPlannerRecapParameters(
        val numberOfMeals: Int,
        val totalPrice: Double,
        val action: () -> Unit,
)
