/*
 * Groups meal count, Double total price and a no-argument callback into one value.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.recap

data class MealPlannerRecapParameters(
    val numberOfMeals: Int,
    val totalPrice: Double,
    val action: () -> Unit,
)
