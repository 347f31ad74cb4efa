/*
 * Collects a toolbar view on a mutable property and turns it into a MealPlannerToolbarConfig.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar

import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbar
import kotlin.PublishedApi

public class MealPlannerToolbarConfigBuilder {
    /**
     * Must be set before build, which otherwise throws UninitializedPropertyAccessException
     * instead of using the config's default.
     */
    public lateinit var view: MealPlannerToolbar

    @PublishedApi
    internal fun build(): MealPlannerToolbarConfig {
        return MealPlannerToolbarConfig(view)
    }
}
