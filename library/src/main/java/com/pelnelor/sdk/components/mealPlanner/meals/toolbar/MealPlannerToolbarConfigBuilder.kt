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
     * Defaults to MealPlannerToolbarImp when left unassigned.
     */
    var view: MealPlannerToolbar = MealPlannerToolbarImp()

    @PublishedApi
    internal fun build(): MealPlannerToolbarConfig = MealPlannerToolbarConfig(view)
}
