/*
 * Collects the footer view in a mutable property, defaulting to MealPlannerBasketPreviewFooterImp;
 * build then passes its current value into a config.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.footer

import kotlin.PublishedApi

class MealPlannerBasketPreviewFooterConfigBuilder {

    var view: MealPlannerBasketPreviewFooter = MealPlannerBasketPreviewFooterImp()

    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig(
        view,
    )
}
