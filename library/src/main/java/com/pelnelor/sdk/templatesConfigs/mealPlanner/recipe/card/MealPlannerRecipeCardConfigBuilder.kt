/*
 * Collects a recipe card view on a mutable property and turns it into a
 * MealPlannerRecipeCardConfig.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card

import com.pelnelor.sdk.templateInterfaces.mealPlanner.recipe.MealPlannerRecipeCard
import kotlin.PublishedApi

public class MealPlannerRecipeCardConfigBuilder {
    /**
     * Must be set before build, which otherwise throws UninitializedPropertyAccessException
     * instead of using the config's default.
     */
    public lateinit var view: MealPlannerRecipeCard

    /**
     * PublishedApi lets public inline functions call this internal build.
     */
    @PublishedApi
    internal fun build(): MealPlannerRecipeCardConfig {
        return MealPlannerRecipeCardConfig(view)
    }
}
