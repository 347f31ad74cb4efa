/*
 * Wraps the loading view, defaulting to MealPlannerRecipeLoadingImp when none is given.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.loading

class MealPlannerRecipeLoadingConfig(val view: MealPlannerRecipeLoading = MealPlannerRecipeLoadingImp())
