/*
 * Values an empty-state view receives: budget, guest count and meal count.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.empty

data class MealsEmptyParameters(
    val budget: Int,
    val guestCount: Int,
    val mealCount: Int,
)
