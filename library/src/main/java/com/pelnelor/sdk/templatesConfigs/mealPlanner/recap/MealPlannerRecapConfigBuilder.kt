/*
 * Collects a recap view through a settable property and wraps it in a MealPlannerRecapConfig on
 * build.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.recap

import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecap
import kotlin.PublishedApi

public class MealPlannerRecapConfigBuilder {
    public lateinit var view: MealPlannerRecap

    @PublishedApi
    internal fun build(): MealPlannerRecapConfig {
        // Set view first, because reading an unset lateinit property throws
        // UninitializedPropertyAccessException.
        return MealPlannerRecapConfig(view)
    }
}
