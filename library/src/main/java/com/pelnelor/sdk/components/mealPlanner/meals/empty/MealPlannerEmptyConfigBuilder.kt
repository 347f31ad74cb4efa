/*
 * Collects an empty-state view and wraps it in a MealPlannerEmptyConfig.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.empty

class MealPlannerEmptyConfigBuilder {
    lateinit var view: MealPlannerEmpty

    /**
     * Set view before calling this, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @PublishedApi
    internal fun build(): MealPlannerEmptyConfig {
        return MealPlannerEmptyConfig(view)
    }
}
