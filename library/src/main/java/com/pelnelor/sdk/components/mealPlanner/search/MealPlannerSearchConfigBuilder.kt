/*
 * Builds a search config, passing view in as search; view must be assigned first, or build throws.
 */
package com.pelnelor.sdk.components.mealPlanner.search

class MealPlannerSearchConfigBuilder {

    lateinit var view: MealPlannerSearch

    @PublishedApi
    internal fun build(): MealPlannerSearchConfig {
        return MealPlannerSearchConfig(
            search = view,
        )
    }

}
