package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewLoading
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewLoadingImp

/**
 * Each config made without a view gets its own default loading implementation.
 */
data class MealPlannerBasketPreviewLoadingConfig(
  val view: MealPlannerBasketPreviewLoading = MealPlannerBasketPreviewLoadingImp(),
)
