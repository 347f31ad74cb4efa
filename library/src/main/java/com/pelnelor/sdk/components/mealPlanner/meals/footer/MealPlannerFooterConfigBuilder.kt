/*
 * Collects a footer view and wraps it in a MealPlannerFooterConfig.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

class MealPlannerFooterConfigBuilder {
    lateinit var view: MealPlannerFooter

    /**
     * Set view before calling this, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @PublishedApi
    internal fun build(): MealPlannerFooterConfig {
        return MealPlannerFooterConfig(view)
    }
}
