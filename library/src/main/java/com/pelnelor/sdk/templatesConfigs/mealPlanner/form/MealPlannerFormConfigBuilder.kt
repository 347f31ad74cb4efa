/*
 * Holds a form view until build() copies it into a MealPlannerFormConfig.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.form

import com.pelnelor.sdk.templateInterfaces.mealPlanner.form.MealPlannerForm
import kotlin.PublishedApi

class MealPlannerFormConfigBuilder {
    lateinit var view: MealPlannerForm

    /**
     * Passes view explicitly, so the config's default form view is never used here.
     */
    @PublishedApi
    internal fun build(): MealPlannerFormConfig =
        MealPlannerFormConfig(
            view = view
        )
}
