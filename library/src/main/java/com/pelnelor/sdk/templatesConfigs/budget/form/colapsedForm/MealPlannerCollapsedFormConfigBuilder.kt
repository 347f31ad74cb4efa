/*
 * Collects the collapsed form view in a lateinit property and wraps it in
 * MealPlannerCollapsedFormConfig when build is called.
 */
package com.pelnelor.sdk.templatesConfigs.budget.form.colapsedForm

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnelor.sdk.templateInterfaces.budget.form.MealPlannerCollapsedForm
import kotlin.PublishedApi

@StabilityInferred(parameters = 0)
class MealPlannerCollapsedFormConfigBuilder {
    /**
     * This property has no default, unlike the config's own default: build throws
     * UninitializedPropertyAccessException unless view was assigned first.
     */
    lateinit var view: MealPlannerCollapsedForm

    @PublishedApi
    internal fun build(): MealPlannerCollapsedFormConfig =
        MealPlannerCollapsedFormConfig(
            view = view,
        )
}
