/*
 * Wraps an assigned view in a MealPlannerBasketPreviewEmptyConfig when build runs.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewEmpty

class MealPlannerBasketPreviewEmptyConfigBuilder {

    /**
     * Must be set before build; reading it unset throws.
     */
    lateinit var view: MealPlannerBasketPreviewEmpty

    @PublishedApi
    internal fun build() = MealPlannerBasketPreviewEmptyConfig(view)
}
