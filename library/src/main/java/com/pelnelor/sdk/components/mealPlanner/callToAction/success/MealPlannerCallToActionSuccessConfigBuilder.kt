/*
 * Mutable builder for the success view setting.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction.success

class MealPlannerCallToActionSuccessConfigBuilder {
    var view: MealPlannerCallToActionSuccess = MealPlannerCallToActionSuccessImp()

    /**
     * PublishedApi lets the public inline success function call this internal build.
     */
    @PublishedApi
    internal fun build(): MealPlannerCallToActionSuccessConfig {
        return MealPlannerCallToActionSuccessConfig(
            view = view,
        )
    }
}
