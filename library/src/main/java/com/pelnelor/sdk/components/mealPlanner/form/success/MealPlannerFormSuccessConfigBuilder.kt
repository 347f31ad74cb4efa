/*
 * Holds the chosen success view, and build() wraps it in a config.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

class MealPlannerFormSuccessConfigBuilder {
    var view: MealPlannerFormSuccess = MealPlannerFormSuccessImp()

    @PublishedApi
    internal fun build() = MealPlannerFormSuccessConfig(view = view)
}
