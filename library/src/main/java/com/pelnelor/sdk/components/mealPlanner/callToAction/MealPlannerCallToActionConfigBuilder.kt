/*
 * Gathers call-to-action settings through a Kotlin DSL and packs the current success configuration
 * into an immutable config on build.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction

import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessConfig
import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessConfigBuilder

class MealPlannerCallToActionConfigBuilder {
    var success: MealPlannerCallToActionSuccessConfig = MealPlannerCallToActionSuccessConfig()

    /**
     * Each call starts from a fresh builder, so an earlier success call is replaced, not merged.
     */
    inline fun success(init: MealPlannerCallToActionSuccessConfigBuilder.() -> Unit) {
        success = MealPlannerCallToActionSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): MealPlannerCallToActionConfig {
        return MealPlannerCallToActionConfig(
            success = success,
        )
    }
}
