/*
 * Callers swap the empty-state view by assigning `view`, and `build` wraps the current choice in a
 * config.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.empty

class MealPlannerBasketPreviewEmptyConfigBuilder {
    var view: MealPlannerBasketPreviewEmpty = MealPlannerBasketPreviewEmptyImp()

    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewEmptyConfig {
        return MealPlannerBasketPreviewEmptyConfig(view = view)
    }
}
