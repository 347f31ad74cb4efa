/*
 * Gathers an empty-state view and builds a MealPlannerEmptyConfig from it.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty

import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerEmpty
import kotlin.PublishedApi

class MealPlannerEmptyConfigBuilder {
    lateinit var view: MealPlannerEmpty

    @PublishedApi
    internal fun build(): MealPlannerEmptyConfig =
        MealPlannerEmptyConfig(
            view = view,
        )
}
