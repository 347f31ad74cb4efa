/*
 * Turns a caller-assigned view into a MealPlannerBasketPreviewSectionTitleConfig through build.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitle

import kotlin.PublishedApi

/**
 * Builder for MealPlannerBasketPreviewSectionTitleConfig, allowing customization of module.
 *
 */
class MealPlannerBasketPreviewSectionTitleConfigBuilder() {

    /**
     * Unlike the config, this has no default, and build reads it, so calling build before
     * assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var view: MealPlannerBasketPreviewSectionTitle

    /**
     * PublishedApi lets public inline functions call this internal method.
     */
    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewSectionTitleConfig {
        return MealPlannerBasketPreviewSectionTitleConfig(
            view = view
        )
    }
}
