package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import kotlin.PublishedApi

/**
 * Builder for configuring the top bar content in the meal planner component of the Miam SDK.
 *
 * This class provides a DSL-style syntax for building the top bar content. You can customize the appearance of the top bar by setting its view.
 *
 * @property view The composable view representing the top bar content.
 */
class MealPlannerToolbarConfigBuilder {
    /**
     * No default here. build() reads this, so leaving it unassigned throws instead of falling back
     * to MealPlannerToolbarImp.
     */
    lateinit var view: MealPlannerToolbar

    @PublishedApi
    internal fun build(): MealPlannerToolbarConfig = MealPlannerToolbarConfig(view)
}
