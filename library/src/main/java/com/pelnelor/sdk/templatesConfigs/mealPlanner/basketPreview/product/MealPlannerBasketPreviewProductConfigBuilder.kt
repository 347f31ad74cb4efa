/*
 * Mutable builder that collects a product view and copies it into a
 * MealPlannerBasketPreviewProductConfig when build runs.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewProduct

class MealPlannerBasketPreviewProductConfigBuilder {
  /**
   * Has no default: build throws UninitializedPropertyAccessException if this was never assigned.
   */
  lateinit var view: MealPlannerBasketPreviewProduct

  @PublishedApi
  internal fun build(): MealPlannerBasketPreviewProductConfig {
    return MealPlannerBasketPreviewProductConfig(
      view = view,
    )
  }
}
