/*
 * Turns a caller-assigned view into a MealPlannerBasketPreviewSectionProductConfig through build.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProduct

import kotlin.PublishedApi

/**
 * Builder for MealPlannerBasketPreviewSectionProductConfig, allowing customization of module.
 *
 */
class MealPlannerBasketPreviewSectionProductConfigBuilder() {

    /**
     * Unlike the config, this has no default, and build reads it, so calling build before
     * assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var view: MealPlannerBasketPreviewSectionProduct

    /**
     * PublishedApi lets public inline functions call this internal method.
     */
    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewSectionProductConfig {
        return MealPlannerBasketPreviewSectionProductConfig(
            view = view
        )
    }
}
