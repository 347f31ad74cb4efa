package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewFooter
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewFooterImp

/**
 * Omitting view builds a fresh default implementation for each config instance.
 */
data class MealPlannerBasketPreviewFooterConfig(
  val view: MealPlannerBasketPreviewFooter = MealPlannerBasketPreviewFooterImp(),
)
