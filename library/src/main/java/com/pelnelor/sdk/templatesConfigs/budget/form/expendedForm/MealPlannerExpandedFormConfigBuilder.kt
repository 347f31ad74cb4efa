/*
 * Collects the expanded form view and wraps it in a MealPlannerExpandedFormConfig when build is
 * called.
 */
package com.pelnelor.sdk.templatesConfigs.budget.form.expendedForm

import com.pelnelor.sdk.templateInterfaces.budget.form.MealPlannerExpandedForm

import kotlin.PublishedApi

/**
 * Builder for [MealPlannerExpandedFormConfig]
 */
class MealPlannerExpandedFormConfigBuilder {

    /**
     * Must be set before build, otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var view: MealPlannerExpandedForm

    @PublishedApi
    internal fun build(): MealPlannerExpandedFormConfig {
        return MealPlannerExpandedFormConfig(view)
    }
}
