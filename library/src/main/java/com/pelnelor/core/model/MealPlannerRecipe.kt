/*
 * Pairs a recipe id with its price as a plain value type.
 */
package com.pelnelor.core.model

public data class MealPlannerRecipe(
    val recipeId: String,
    val price: Double
)
