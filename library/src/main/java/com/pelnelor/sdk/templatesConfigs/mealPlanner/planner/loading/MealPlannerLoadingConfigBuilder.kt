/*
 * Collects a loading view on a mutable property and turns it into a MealPlannerLoadingConfig.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerLoading
import kotlin.PublishedApi

public class MealPlannerLoadingConfigBuilder {
    /**
     * Must be set before build, which otherwise throws UninitializedPropertyAccessException
     * instead of using the config's default.
     */
    public lateinit var view: MealPlannerLoading

    @PublishedApi
    internal fun build(): MealPlannerLoadingConfig {
        return MealPlannerLoadingConfig(view)
    }
}
