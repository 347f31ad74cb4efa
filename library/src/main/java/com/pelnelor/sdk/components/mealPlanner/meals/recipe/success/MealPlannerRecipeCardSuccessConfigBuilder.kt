/*
 * Builder whose settable view build passes into a new success configuration, and @PublishedApi
 * lets public inline code call it.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.success

class MealPlannerRecipeCardSuccessConfigBuilder {
    var view: MealPlannerRecipeSuccessCard = MealPlannerRecipeCardSuccessImp()

    @PublishedApi
    internal fun build(): MealPlannerRecipeCardSuccessConfig {
        return MealPlannerRecipeCardSuccessConfig(view)
    }
}
