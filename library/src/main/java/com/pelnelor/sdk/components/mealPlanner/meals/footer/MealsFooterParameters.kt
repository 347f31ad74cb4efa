/*
 * Values a footer view receives: budget, recipe price, recipe count and the addAllToBasket
 * callback.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

data class MealsFooterParameters(
    val budget: Int,
    val recipesPrice: Double,
    val recipeCount: Int,
    val addAllToBasket: () -> Unit,
)
