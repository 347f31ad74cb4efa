/*
 * Mutable builder that collects a footer view and copies it into a
 * MealPlannerBasketPreviewFooterConfig when build runs.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer

import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooter

class MealPlannerBasketPreviewFooterConfigBuilder {
  /**
   * Has no default: build throws UninitializedPropertyAccessException if this was never assigned.
   */
  lateinit var view: MealPlannerBasketPreviewFooter

  @PublishedApi
  internal fun build(): MealPlannerBasketPreviewFooterConfig {
    return MealPlannerBasketPreviewFooterConfig(
      view = view,
    )
  }
}
