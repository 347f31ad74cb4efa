package com.pelnelor.sdk.components.mealPlanner.meals.loading

import kotlin.PublishedApi

/**
 * Builder class for the MealPlannerLoadingConfig.
 *
 * This class allows you to configure the meal planner loading screen.
 * It provides a DSL-style syntax to set the view of the screen.
 *
 * @property view The view for the loading screen.
 */
class MealPlannerLoadingConfigBuilder {
    /**
     * Must be assigned before build(). Unlike the config's default, an unset view makes build()
     * throw.
     */
    lateinit var view: MealPlannerLoading

    @PublishedApi
    internal fun build(): MealPlannerLoadingConfig = MealPlannerLoadingConfig(view)
}
