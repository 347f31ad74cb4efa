/*
 * Holds a footer view, then build() wraps it in a MealPlannerFooterConfig.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer

import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooter
import kotlin.PublishedApi

class MealPlannerFooterConfigBuilder {
    /**
     * Has no default here, so build() throws if this was never assigned.
     */
    lateinit var view: MealPlannerFooter

    @PublishedApi
    internal fun build(): MealPlannerFooterConfig =
        MealPlannerFooterConfig(
            view = view,
        )
}
