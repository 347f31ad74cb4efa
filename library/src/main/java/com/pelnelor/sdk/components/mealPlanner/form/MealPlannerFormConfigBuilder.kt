/*
 * Gathers the form's success settings through a DSL and puts them into a MealPlannerFormConfig
 * when build() is called.
 */
package com.pelnelor.sdk.components.mealPlanner.form

import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessConfig
import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessConfigBuilder

class MealPlannerFormConfigBuilder {
    var success: MealPlannerFormSuccessConfig = MealPlannerFormSuccessConfig()

    /**
     * Each call starts from a fresh builder with default values, so settings from an earlier
     * success block are replaced, not merged.
     */
    inline fun success(init: MealPlannerFormSuccessConfigBuilder.() -> Unit) {
        success = MealPlannerFormSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build() = MealPlannerFormConfig(
        success = success,
    )
}
