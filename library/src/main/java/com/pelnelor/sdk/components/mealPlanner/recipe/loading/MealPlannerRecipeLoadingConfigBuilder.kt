package com.pelnelor.sdk.components.mealPlanner.recipe.loading

/**
 * Builder class for constructing a MealPlannerRecipeLoadingConfig instance.
 *
 * This class allows for easy customization of the view that is displayed when loading a recipe card.
 */
class MealPlannerRecipeLoadingConfigBuilder {
    /**
     * The view that is displayed when loading a recipe card.
     */
    var view: MealPlannerRecipeLoading = MealPlannerRecipeLoadingImp()

    @PublishedApi
    internal fun build() = MealPlannerRecipeLoadingConfig(view)
}
