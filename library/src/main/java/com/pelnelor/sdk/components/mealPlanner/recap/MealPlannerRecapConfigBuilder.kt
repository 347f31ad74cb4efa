/*
 * Mutable builder whose build copies the chosen recap view into a MealPlannerRecapConfig.
 */
package com.pelnelor.sdk.components.mealPlanner.recap

import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecapImp

import kotlin.PublishedApi

class MealPlannerRecapConfigBuilder() {
    var view: com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecap = MealPlannerRecapImp()

    /**
     * PublishedApi lets public inline functions call this internal build.
     */
    @PublishedApi
    internal fun build(): MealPlannerRecapConfig {
        return MealPlannerRecapConfig(view = view)
    }
}
