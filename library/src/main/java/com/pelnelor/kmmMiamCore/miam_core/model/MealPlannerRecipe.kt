/*
 * Pairs a recipe identifier with its price as a plain value.
 */
package com.pelnelor.kmmMiamCore.miam_core.model

data class MealPlannerRecipe(
    val recipeId: String,
    val price: Double
)
