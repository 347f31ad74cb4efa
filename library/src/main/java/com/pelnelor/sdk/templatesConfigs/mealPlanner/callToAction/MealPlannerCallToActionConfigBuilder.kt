/*
 * Collects a call-to-action view and wraps it in a MealPlannerCallToActionConfig when build() is
 * called.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction

import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccess as MealPlannerCallToAction
import kotlin.PublishedApi

class MealPlannerCallToActionConfigBuilder {
    /**
     * Must be assigned before build(), because reading an unset lateinit property throws.
     */
    lateinit var view: MealPlannerCallToAction

    @PublishedApi
    internal fun build(): MealPlannerCallToActionConfig =
        MealPlannerCallToActionConfig(
            view = view,
        )
}
