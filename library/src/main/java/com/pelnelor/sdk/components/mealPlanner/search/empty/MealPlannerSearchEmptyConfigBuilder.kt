/*
 * Builds a MealPlannerSearchEmptyConfig from an assigned view.
 */
package com.pelnelor.sdk.components.mealPlanner.search.empty

import kotlin.PublishedApi

class MealPlannerSearchEmptyConfigBuilder {
    /**
     * Must be set before build(); otherwise build throws UninitializedPropertyAccessException.
     */
    lateinit var view: MealPlannerSearchEmpty

    @PublishedApi
    internal fun build(): MealPlannerSearchEmptyConfig =
        MealPlannerSearchEmptyConfig(
            view
        )
}
