package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewLoading

class MealPlannerBasketPreviewLoadingConfigBuilder internal constructor() {
  lateinit var view: MealPlannerBasketPreviewLoading

  @PublishedApi
  internal fun build(): MealPlannerBasketPreviewLoadingConfig {
    // Fails unless view was set, since unlike the config no default applies here.
    return MealPlannerBasketPreviewLoadingConfig(
      view = view,
    )
  }
}
