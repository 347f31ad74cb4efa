package com.pelnelor.sdk.components.mealPlanner.recipe.loading

/**
 * Configuration class for the MealPlannerRecipeLoading component.
 *
 * This configuration holds all necessary dependencies for the MealPlannerRecipeLoading component.
 *
 * @property view The view to be displayed when loading a recipe card. Defaults to an instance of [MealPlannerRecipeLoadingImp].
 */
class MealPlannerRecipeLoadingConfig internal constructor(
    val view: MealPlannerRecipeLoading = MealPlannerRecipeLoadingImp(),
)
