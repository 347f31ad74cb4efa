/*
 * Wraps the success card view, defaulting to MealPlannerRecipeCardSuccessImp.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.success

class MealPlannerRecipeCardSuccessConfig(
    val view: MealPlannerRecipeSuccessCard = MealPlannerRecipeCardSuccessImp()
)
