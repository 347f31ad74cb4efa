/*
 * Mutable builder whose view, by default MealPlannerRecipeLoadingImp, build passes into a new
 * loading configuration.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.loading

class MealPlannerRecipeLoadingConfigBuilder {
    var view: MealPlannerRecipeLoading = MealPlannerRecipeLoadingImp()

    @PublishedApi
    internal fun build(): MealPlannerRecipeLoadingConfig {
        return MealPlannerRecipeLoadingConfig(view)
    }

}
