/*
 * Mutable builder that collects a Loader view and copies it into a
 * MealPlannerBasketPreviewLoadingConfig when build runs.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading

import com.pelnelor.sdk.components.baseComponent.loader.Loader as MealPlannerBasketPreviewLoading

class MealPlannerBasketPreviewLoadingConfigBuilder {
  lateinit var view: MealPlannerBasketPreviewLoading

  /**
   * PublishedApi lets public inline functions call this internal build; reading view here throws
   * if it was never set.
   */
  @PublishedApi
  internal fun build(): MealPlannerBasketPreviewLoadingConfig {
    return MealPlannerBasketPreviewLoadingConfig(
      view = view,
    )
  }
}
