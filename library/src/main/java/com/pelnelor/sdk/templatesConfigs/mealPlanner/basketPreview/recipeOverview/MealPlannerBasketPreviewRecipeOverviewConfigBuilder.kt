/*
 * Turns a caller-assigned view into a MealPlannerBasketPreviewRecipeOverviewConfig through build.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverview

import kotlin.PublishedApi

/**
 * Builder for MealPlannerBasketPreviewRecipeOverviewConfig, allowing customization of module.
 *
 */
class MealPlannerBasketPreviewRecipeOverviewConfigBuilder() {

    /**
     * Unlike the config, this has no default, and build reads it, so calling build before
     * assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var view: MealPlannerBasketPreviewRecipeOverview

    /**
     * PublishedApi lets public inline functions call this internal method.
     */
    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewRecipeOverviewConfig {
        return MealPlannerBasketPreviewRecipeOverviewConfig(
            view = view
        )
    }
}
